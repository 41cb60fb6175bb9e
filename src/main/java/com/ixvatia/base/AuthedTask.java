package com.ixvatia.base;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixvatia.tesla.response.BaseResponse;

import retrofit.RetrofitError;

import timber.log.Timber;

/**
 * 处理了token失效、网络错误和错误码返回的任务基类
 * 
 * @param <Params>
 * @param <Progress>
 * @param <Result>
 */
public abstract class AuthedTask<Params, Progress, Result> extends AsyncTask<Params,Progress,Result> {

	/**
	 * This field is static, so every task shares one callback and the last setAccountCallback call
	 * wins.
	 */
	private static AccountCallback accountCallback;

	protected Context context;
	private BaseResponse response;
	private RetrofitError networkError;
	private Exception exception;

	/**
	 * 默认的token错误回调处理
	 */
	protected void onInvalidToken() {
		Timber.d("invalid token");
		// 显示提示
		Toast.makeText(context, context.getString(R.string.signoutAndReSignIn), Toast.LENGTH_SHORT)
				.show();
		if (accountCallback != null) {
			Timber.d("deliver invalid token to Account Callback");
			accountCallback.onInvalidToken();
		}
	}

	/**
	 * 默认的{@link RetrofitError}回调处理
	 * 
	 * @param error
	 */
	protected void onNetworkError(RetrofitError error) {
		Toast.makeText(context, context.getText(R.string.netFail), Toast.LENGTH_SHORT).show();
		Timber.e(error, "onNetErr");
	}

	/**
	 * 默认的{@link BaseResponse}错误回调处理
	 * 
	 * @param response
	 */
	protected void onResponseError(BaseResponse response) {
		// E106 goes to the token handler instead of an error toast.
		if (BaseResponse.ERR_INVALID_TOKEN.equals(response.errorCode)) {
			onInvalidToken();
		} else {
			Toast.makeText(context, getErrorMessage(response.errorCode), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 解析错误代号，返回对应的错误文字
	 */
	private String getErrorMessage(String errorCode){
		String message;
		// A switch on a null string throws NullPointerException, so a stored response needs a
		// non-null errorCode, including one passed to setError.
		switch (errorCode) {
			case "E107":
				message = context.getString(R.string.e107);
				break;
			case "E108":
				message = context.getString(R.string.e108);
				break;
			case "E109":
				message = context.getString(R.string.e109);
				break;
			case "E110":
				message = context.getString(R.string.e110);
				break;
			case "E111":
				message = context.getString(R.string.e111);
				break;
			case "E112":
				message = context.getString(R.string.e112);
				break;
			case "E113":
				message = context.getString(R.string.e113);
				break;
			case "E114":
				message = context.getString(R.string.e114);
				break;
			case "E115":
				message = context.getString(R.string.e115);
				break;
			case "E116":
				message = context.getString(R.string.e116);
				break;
			case "E117":
				message = context.getString(R.string.e117);
				break;
			case "BEYOND_BALANCE_WITHDRAW":
				message = context.getString(R.string.beyondBalanceWithdraw);
				break;
			case "BEYOND_PT_BALANCE_WITHDRAW":
				message = context.getString(R.string.beyondPointBalanceWithdraw);
				break;
			// Unlisted codes fall back to the generic text. errorMessage from setError is never
			// shown here.
			default:
				message = context.getString(R.string.e_default);
		}

		Timber.e("errorCode:%s, errorMsg:%s", errorCode, message);
		return message;
	}

	public static void setAccountCallback(AccountCallback callback) {
		AuthedTask.accountCallback = callback;
	}

	protected AuthedTask(Context context) {
		this.context = context;
	}

	/**
	 * 在onPreExecute之后和runTask之前执行的动作。
	 * 注意：该方法的执行是在worker thread
	 */
	protected void beforeExecute(){

	}

	@Override
	protected Result doInBackground(Params... params) {
		// A task cancelled before it starts returns null without calling beforeExecute or runTask.
		if (isCancelled()) {
			return null;
		}
		try {
			beforeExecute();
			return runTask(params);
		} catch (RetrofitError e) {
			// The error is kept for onPostExecute, which reports it on the UI thread.
			this.networkError = e;
		} catch (Exception e) {
			// Runtime exceptions escape doInBackground. Only checked exceptions reach onException,
			// on the worker thread, and are kept so that onResult is not called.
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				this.exception = e;
				onException(e);
			}
		}
		return null;
	}

	/**
	 * 在worker thread中运行
	 * 
	 * @param args
	 * @return
	 */
	protected abstract Result runTask(Params... args) throws Exception;

	/**
	 * 在worker thread 中调用该回调
	 * 
	 * @param e
	 */
	protected void onException(Exception e) {
		Timber.e(e, "@onException");
		// Toast需要在主线程中显示
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 判断是否有返回{@link BaseResponse}
	 * 
	 * @return
	 */
	protected boolean hasResponse() {
		return response != null;
	}

	/**
	 * 判断是否有服务器链接错误产生
	 * 
	 * @return
	 */
	protected boolean hasNetworkError() {
		return this.networkError != null;
	}

	/**
	 * 判断是否有错误产生
	 * 
	 * @return
	 */
	protected boolean hasError() {
		// response is stored only by checkResult on failure or by setError, so its presence means
		// an error, as does a checked exception from runTask.
		return hasNetworkError() || hasResponse() || exception != null;
	}

	/**
	 * 在ui thread中调用，在操作成功结束后调用该方法。
	 * 
	 * @param result
	 */
	protected void onResult(Result result) {
	}

	/**
	 * 在ui thread中调用，在操作成功/失败结束后调用该方法。
	 * 
	 * @param result
	 */
	@Override
	protected void onPostExecute(Result result) {
		super.onPostExecute(result);
		// A network error takes precedence over a stored response. onResult runs only when neither
		// exists and runTask threw no checked exception, which onException has already reported.
		if (hasNetworkError()) {
			onNetworkError(this.networkError);
		} else if (hasResponse()) {
			onResponseError(this.response);
		} else if (this.exception == null) {
			onResult(result);
		}
	}

	/**
	 * 检查返回码，不为1时保存该对象并返回false
	 */
	public boolean checkResult(BaseResponse response){
		// Only the result code "1" counts as success, and a null code fails.
		if(!BaseResponse.RESULT_OK.equals(response.resultCode)){
			this.response = response;
			return false;
		}
		return true;
	}

	/**
	 * 当子类希望手动设定错误内容并反馈给父类时调用。
	 * 
	 * @param errorCode
	 * @param errorMessage
	 */
	protected void setError(String errorCode, String errorMessage) {
		BaseResponse r = new BaseResponse();
		r.errorCode = errorCode;
		r.errorMessage = errorMessage;
		response = r;
	}

	public static interface AccountCallback {
		/**
		 * token无效回调
		 */
		void onInvalidToken();
	}
}
