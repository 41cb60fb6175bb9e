/*
 * Declares the remote service's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation at runtime, with each method mapped to one path under /tesla-web-mobile. No
 * method takes a Callback, and all return a value, so each call runs synchronously. It blocks the
 * calling thread until the reply is converted, belongs off Android's main thread, and reports
 * network or HTTP failures by throwing RetrofitError. The interface keeps no state: apart from the
 * login, lookup and time calls, each method takes a userToken or a merchantToken, which divides
 * the API between customer and merchant roles. Replies are either BaseResponse or GenericResponse,
 * whose type argument is the payload the body is converted into.
 */
package com.ixvatia.tesla;

import com.ixvatia.tesla.bean.AddressInfo;
import com.ixvatia.tesla.bean.AlipayOrderInfo;
import com.ixvatia.tesla.bean.BankAccount;
import com.ixvatia.tesla.bean.Car;
import com.ixvatia.tesla.bean.Coupon;
import com.ixvatia.tesla.bean.CustomerParkDetail;
import com.ixvatia.tesla.bean.EmptyStallResp;
import com.ixvatia.tesla.bean.IllegalOverview;
import com.ixvatia.tesla.bean.IllegalQueryResponse;
import com.ixvatia.tesla.bean.IncomeDetail;
import com.ixvatia.tesla.bean.MerchantAmountInfo;
import com.ixvatia.tesla.bean.MerchantInfo;
import com.ixvatia.tesla.bean.MerchantOrderInfo;
import com.ixvatia.tesla.bean.OrderInfo;
import com.ixvatia.tesla.bean.ParkDetail;
import com.ixvatia.tesla.bean.ParkInfo;
import com.ixvatia.tesla.bean.Point;
import com.ixvatia.tesla.bean.PointRecord;
import com.ixvatia.tesla.bean.PointTaskRecord;
import com.ixvatia.tesla.bean.UserInfo;
import com.ixvatia.tesla.bean.WithdrawInfo;
import com.ixvatia.tesla.bean.WithdrawPointResp;
import com.ixvatia.tesla.response.BaseResponse;
import com.ixvatia.tesla.response.GenericResponse;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface TeslaService {
    @FormUrlEncoded
    @POST("/tesla-web-mobile/login/login.htm")
    public GenericResponse<UserInfo> login(@Query("userPhone") String phone, @Field("userPassword") String password);

    @FormUrlEncoded
    @POST("/tesla-web-mobile/login/merchantLogin.htm")
    public GenericResponse<MerchantInfo> merchantLogin(@Query("merchantPhone") String merchantPhone, @Field("merchantPassword") String merchantPassword);

    /**
     * Every value except the password goes in the query string, and Retrofit leaves out a String
     * query whose value is null. parkId is a primitive int here, so it is always sent, while other
     * methods take parkId as a String.
     */
    @FormUrlEncoded
    @POST("/tesla-web-mobile/login/merchantCheckPhone.htm")
    public GenericResponse<MerchantInfo> merchantCheckPhone(@Query("merchantPhone") String merchantPhone, @Field("merchantPassword") String merchantPassword, @Query("validationCode") String validationCode, @Query("districtCode") String districtCode, @Query("street") String street, @Query("merchantName") String name, @Query("officalParkNo") String officalParkNo, @Query("company") String company, @Query("parkId") int parkId);

    /**
     * The same split applies here: the new password goes in the form body and the phone and code
     * go in the URL.
     */
    @FormUrlEncoded
    @POST("/tesla-web-mobile/login/forgetPassword.htm")
    public BaseResponse merchantForgetPassword(@Query("merchantPhone") String merchantPhone, @Field("merchantPassword") String merchantPassword, @Query("validationCode") String validationCode);

    @GET("/tesla-web-mobile/login/getValidationCode.htm")
    public GenericResponse<String> getValidationCode(@Query("userPhone") String phone);

    @GET("/tesla-web-mobile/login/getIdentify.htm")
    public GenericResponse<String> getIdentify(@Query("merchantToken") String merchantToken);

    /**
     * Each binding call pairs a token with the given jPushId; one uses the merchant token and the
     * other the user token.
     */
    @GET("/tesla-web-mobile/login/bindingMerchantId.htm")
    public BaseResponse bindingMerchantId(@Query("merchantToken") String merchantToken, @Query("jPushId") String jPushId);

    @GET("/tesla-web-mobile/login/bindingUserId.htm")
    public BaseResponse bindingUserId(@Query("userToken") String userToken, @Query("jPushId") String jPushId);

    /**
     * A null cityCode drops that key from the request, so the lookup goes out with parkName alone.
     */
    @GET("/tesla-web-mobile/login/queryParkListByName.htm")
    public GenericResponse<List<ParkInfo>> queryParkListByName(@Query("parkName") String parkName, @Query("cityCode") String cityCode);

    /**
     * The 0, 1 and 2 suffixes pair the six coordinates in declaration order. Doubles are written
     * with Double.toString, so 120.5 becomes "120.5" and 30 becomes "30.0", and authType is always
     * sent.
     */
    @GET("/tesla-web-mobile/order/queryParkingList.htm")
    public GenericResponse<List<ParkInfo>> queryParkingList(@Query("userToken") String userToken, @Query("authType") int authType, @Query("longitude0") double longitude0, @Query("dimensionality0") double dimensionality0, @Query("longitude1") double longitude1, @Query("dimensionality1") double dimensionality1, @Query("longitude2") double longitude2, @Query("dimensionality2") double dimensionality2);

    @GET("/tesla-web-mobile/order/createOrder.htm")
    public GenericResponse<OrderInfo> createOrder(@Query("userToken") String userToken, @Query("merchantId") String merchantId);
    
    /**
     * This matches createOrder but also sends parkId, taken here as a String.
     */
    @GET("/tesla-web-mobile/order/replaceCreateOrder.htm")
    public GenericResponse<OrderInfo> replaceCreateOrder(@Query("userToken") String userToken, @Query("merchantId") String merchantId, @Query("parkId") String parkId);

    /**
     * These three calls act on an existing order through the merchant token. closeOrder returns a
     * MerchantOrderInfo, while the other two return an OrderInfo.
     */
    @GET("/tesla-web-mobile/order/confirmOrder.htm")
    public GenericResponse<OrderInfo> confirmOrder(@Query("merchantToken") String merchantToken, @Query("orderNo") String orderNo);

    @GET("/tesla-web-mobile/order/confirmGetcar.htm")
    public GenericResponse<OrderInfo> confirmGetcar(@Query("merchantToken") String merchantToken, @Query("orderNo") String orderNo);

    @GET("/tesla-web-mobile/order/closeOrder.htm")
    public GenericResponse<MerchantOrderInfo> closeOrder(@Query("merchantToken") String merchantToken, @Query("orderNo") String orderNo);

    @GET("/tesla-web-mobile/order/queryOrderDetailInfo.htm")
    public GenericResponse<OrderInfo> queryOrderDetailInfo(@Query("userToken") String userToken, @Query("orderNo") String orderNo);

    /**
     * price is written through Double.toString, so 12.5 becomes "12.5", 20 becomes "20.0", and
     * values from 10^7 upward use E notation. Passing a null couponNo leaves that key out of the
     * request.
     */
    @GET("/tesla-web-mobile/zfPay/replacePay.htm")
    GenericResponse<AlipayOrderInfo> replacePay(@Query("userToken") String userToken, @Query("price") double price, @Query("orderNo") String orderNo, @Query("couponNo") String couponNo);

    /**
     * The Java name differs from the path, which ends in queryOrderPayInfo, so search by path when
     * tracing a request.
     */
    @GET("/tesla-web-mobile/zfPay/queryOrderPayInfo.htm")
    GenericResponse<AlipayOrderInfo> queryOrderPayInfoAlipay(@Query("userToken") String userToken, @Query("orderNo") String orderNo);

    /**
     * The Java name is getUserOrderInfos, but the endpoint is getMyOrderList.
     */
    @GET("/tesla-web-mobile/userInfo/getMyOrderList.htm")
    public GenericResponse<List<OrderInfo>> getUserOrderInfos(@Query("userToken") String userToken);

    @GET("/tesla-web-mobile/merchant/getCarList.htm")
    public GenericResponse<List<MerchantOrderInfo>> getCarList(@Query("merchantToken") String merchantToken, @Query("orderType") String orderType);

    @GET("/tesla-web-mobile/merchant/amountDetails.htm")
    public GenericResponse<List<IncomeDetail>> amountDetails(@Query("merchantToken") String merchantToken);

    @GET("/tesla-web-mobile/merchant/amountManage.htm")
    public GenericResponse<MerchantAmountInfo> amountManage(@Query("merchantToken") String merchantToken);

    @GET("/tesla-web-mobile/merchant/merchantCenter.htm")
    public GenericResponse<ParkDetail> merchantCenter(@Query("merchantToken") String merchantToken);

    @GET("/tesla-web-mobile/merchant/queryBindCard.htm")
    public GenericResponse<BankAccount> queryBindCard(@Query("merchantToken") String merchantToken);

    /**
     * Because this is a GET, all four values, the card number among them, are placed in the URL
     * query string.
     */
    @GET("/tesla-web-mobile/merchant/cardBinding.htm")
    public BaseResponse cardBinding(@Query("merchantToken") String merchantToken, @Query("accountBank") String accountBank, @Query("accountName") String accountName, @Query("cardNo") String cardNo);

    /**
     * Only merchantPassword goes in the form body; the amount goes in the query, so 100 is sent as
     * "100.0".
     */
    @FormUrlEncoded
    @POST("/tesla-web-mobile/merchant/withDraw.htm")
    public BaseResponse withDraw(@Query("merchantToken") String merchantToken, @Query("withdrawMoney") double withdrawMoney, @Query("cardNo") String cardNo, @Field("merchantPassword") String merchantPassword, @Query("accountName") String accountName);

    @GET("/tesla-web-mobile/merchant/getWithDrawList.htm")
    public GenericResponse<List<WithdrawInfo>> getWithDrawList(@Query("merchantToken") String merchantToken);

    @GET("/tesla-web-mobile/userInfo/getAddressList.htm")
    public GenericResponse<List<AddressInfo>> getAddressList(@Query("userToken") String userToken);

    /**
     * modifyAddress below sends the address key as "id", while deleteAddress sends it as
     * "addressId", so each call needs its own key name.
     */
    @GET("/tesla-web-mobile/userInfo/addAddress.htm")
    public GenericResponse<String> addAddress(@Query("userToken") String userToken, @Query("addressName") String addressName, @Query("addressDetail") String addressDetail, @Query("longitude") double longitude, @Query("dimensionality") double dimensionality, @Query("addressCode") String addressCode);

    @GET("/tesla-web-mobile/userInfo/modifyAddress.htm")
    public BaseResponse modifyAddress(@Query("userToken") String userToken, @Query("id") String id, @Query("addressName") String addressName, @Query("addressDetail") String addressDetail, @Query("longitude") double longitude, @Query("dimensionality") double dimensionality, @Query("addressCode") String addressCode);

    @GET("/tesla-web-mobile/userInfo/deleteAddress.htm")
    public BaseResponse deleteAddress(@Query("userToken") String userToken, @Query("addressId") String addressId);

    @GET("/tesla-web-mobile/userInfo/getMyCarList.htm")
    public GenericResponse<List<Car>> getMyCarList(@Query("userToken") String userToken);

    /**
     * isDefault and carType are primitive ints, so both are always sent, and the reply's payload
     * type is Integer.
     */
    @GET("/tesla-web-mobile/userInfo/addMyCar.htm")
    public GenericResponse<Integer> addMyCar(@Query("userToken") String userToken, @Query("carCode") String carCode, @Query("isDefault") int isDefault, @Query("carType") int carType);

    @GET("/tesla-web-mobile/userInfo/getCouponList.htm")
    public GenericResponse<List<Coupon>> getCouponList(@Query("userToken") String userToken);

    /**
     * The payload is a List<Car> rather than a bare status.
     */
    @GET("/tesla-web-mobile/userInfo/setDefaultCar.htm")
    public GenericResponse<List<Car>> setDefaultCar(@Query("userToken") String userToken, @Query("carId") int carId);

    @GET("/tesla-web-mobile/userInfo/deleteCar.htm")
    public BaseResponse deleteCar(@Query("userToken") String userToken, @Query("carId") int carId);

    /**
     * This overloads the market updateParkCount further down. Java picks by argument count: three
     * arguments reach the userInfo path and two reach the market path, which also returns a Point
     * payload.
     */
    @GET("/tesla-web-mobile/userInfo/updateParkCount.htm")
    public BaseResponse updateParkCount(@Query("userToken") String userToken, @Query("parkId") int parkId, @Query("parkCount") int parkCount);

    /**
     * As a multipart request, both values are sent as body parts named merchantToken and imgFile
     * rather than as query parameters. The TypedFile supplies its own MIME type and content.
     */
    @Multipart
    @POST("/tesla-web-mobile/merchantPic/uploadImg.htm")
    public GenericResponse<String> uploadImg(@Part("merchantToken") String merchantToken, @Part("imgFile") TypedFile imgFile);

    @GET("/tesla-web-mobile/merchant/managePark.htm")
    public BaseResponse managePark(@Query("merchantToken") String merchantToken, @Query("parkStatus") String parkStatus);

    /**
     * All thirteen values go in the query string. beginTime, endTime and priceImg are passed as
     * plain Strings, and the ints and doubles are always present.
     */
    @GET("/tesla-web-mobile/merchant/manageParkInfo.htm")
    public BaseResponse manageParkInfo(@Query("merchantToken") String merchantToken, @Query("parkName") String parkName, @Query("parkAddress") String parkAddress, @Query("roadType") int roadType, @Query("roadLevel") int roadLevel, @Query("chargeType") int chargeType, @Query("parkingCount") int parkingCount, @Query("beginTime") String beginTime, @Query("endTime") String endTime, @Query("longitude") double longitude, @Query("dimensionality") double dimensionality, @Query("priceImg") String priceImg, @Query("chargeSegment") int chargeSegment);

    /**
     * Here the merchant token opens an order on behalf of the given userPhone and carCode.
     */
    @GET("/tesla-web-mobile/order/valetCreateOrder.htm")
    public GenericResponse<OrderInfo> valetCreateOrder(@Query("merchantToken") String merchantToken, @Query("userPhone") String userPhone, @Query("carCode") String carCode, @Query("carType") int carType);

    @GET("/tesla-web-mobile/order/getCar.htm")
    public GenericResponse<OrderInfo> getCar(@Query("userToken") String userToken, @Query("merchantId") String merchantId);

    /**
     * The customer side starts a cash payment with a userToken. The merchant side then answers
     * through confirmCashPay or refuseCashPay, both keyed by orderNo.
     */
    @GET("/tesla-web-mobile/order/payWithCash.htm")
    public GenericResponse<OrderInfo> payWithCash(@Query("userToken") String userToken, @Query("orderNo") String orderNo);

    @GET("/tesla-web-mobile/order/confirmCashPay.htm")
    public GenericResponse<OrderInfo> confirmCashPay(@Query("merchantToken") String merchantToken, @Query("orderNo") String orderNo);

    @GET("/tesla-web-mobile/order/refuseCashPay.htm")
    public GenericResponse<OrderInfo> refuseCashPay(@Query("merchantToken") String merchantToken, @Query("orderNo") String orderNo);

    /**
     * Like closeOrder, this merchant call returns a MerchantOrderInfo rather than an OrderInfo.
     */
    @GET("/tesla-web-mobile/order/valetCashPay.htm")
    public GenericResponse<MerchantOrderInfo> valetCashPay(@Query("merchantToken") String merchantToken, @Query("orderNo") String orderNo);

    @GET("/tesla-web-mobile/order/facePay.htm")
    public GenericResponse<OrderInfo> facePay(@Query("merchantToken") String merchantToken, @Query("orderNo") String orderNo);

    /**
     * remarkStars is a primitive, so it is always sent, while a null remarkContent drops its key.
     */
    @GET("/tesla-web-mobile/userInfo/remark.htm")
    public BaseResponse remark(@Query("userToken") String userToken, @Query("orderNo") String orderNo, @Query("remarkContent") String remarkContent, @Query("remarkStars") int remarkStars);

    @GET("/tesla-web-mobile/userInfo/queryParkDetailInfo.htm")
    public GenericResponse<CustomerParkDetail> queryParkDetailInfo(@Query("userToken") String userToken, @Query("parkId") String parkId);

    /**
     * The Java parameter parkingCount is sent under the key parkCount.
     */
    @GET("/tesla-web-mobile/market/updateParkCount.htm")
    public GenericResponse<Point> updateParkCount(@Query("merchantToken") String merchantToken, @Query("parkCount") int parkingCount);

    @GET("/tesla-web-mobile/market/queryLeftParkCount.htm")
    public GenericResponse<EmptyStallResp> queryLeftParkCount(@Query("merchantToken") String merchantToken);

    @GET("/tesla-web-mobile/market/queryLeftIntegralTimes.htm")
    public GenericResponse<PointTaskRecord> queryLeftIntegralTimes(@Query("merchantToken") String merchantToken);

    /**
     * The password goes in the form body and the integer amount goes in the query string.
     */
    @FormUrlEncoded
    @POST("/tesla-web-mobile/market/exchangeIntegral.htm")
    public GenericResponse<WithdrawPointResp> exchangeIntegral(@Query("merchantToken") String merchantToken, @Query("exchangeIntegral") int exchangeIntegral, @Field("password") String password);

    @GET("/tesla-web-mobile/market/queryIntegralDetail.htm")
    public GenericResponse<List<PointRecord>> queryIntegralDetail(@Query("merchantToken") String merchantToken);

    /**
     * The Java name differs from its getWeizhangAllList path.
     */
    @GET("/tesla-web-mobile/weizhang/getWeizhangAllList.htm")
    public GenericResponse<List<IllegalOverview>> queryIllegalOverviews(@Query("userToken") String userToken);

    @GET("/tesla-web-mobile/weizhang/queryWeizhang.htm")
    public GenericResponse<IllegalQueryResponse> queryIllegalDetail(@Query("userToken") String userToken, @Query("carId") int carId);

    /**
     * The payload is an Integer. modifyIllegalCarInfo takes the same fields plus carId, and
     * reserveIllegalPattern changes only isReserve for one carId.
     */
    @GET("/tesla-web-mobile/weizhang/addWeizhangCarInfo.htm")
    public GenericResponse<Integer> addIllegalQueryPattern(@Query("userToken") String userToken, @Query("cityCode") String cityCode, @Query("carCode") String carCode, @Query("carType") int carType, @Query("engineno") String engineno, @Query("classno") String classno, @Query("isReserve") int isReserve);

    @GET("/tesla-web-mobile/weizhang/updateWeizhangCarInfo.htm")
    public BaseResponse modifyIllegalCarInfo(@Query("userToken") String userToken, @Query("carId") int carId, @Query("cityCode") String cityCode, @Query("carCode") String carCode, @Query("carType") int carType, @Query("engineno") String engineno, @Query("classno") String classno, @Query("isReserve") int isReserve);

    @GET("/tesla-web-mobile/weizhang/setReserveWeizhang.htm")
    public BaseResponse reserveIllegalPattern(@Query("userToken") String userToken, @Query("carId") int carId, @Query("isReserve") int isReserve);

    @GET("/tesla-web-mobile/order/queryUnpayOrder.htm")
    public GenericResponse<OrderInfo> queryUnpayOrder(@Query("userToken") String userToken);

    @GET("/tesla-web-mobile/login/feedBack.htm")
    public BaseResponse feedBack(@Query("userToken") String userToken, @Query("feedBackContent") String feedBackContent);

    /**
     * Methods declared without public are still public, because all interface methods are.
     */
    @GET("/tesla-web-mobile/login/merchantCheckCertificate.htm")
    BaseResponse merchantCheckCertificate(@Query("merchantToken") String merchantToken, @Query("certificateImg") String img);

    /**
     * This is the only method with no arguments, and it returns a Long payload.
     */
    @GET("/tesla-web-mobile/login/getSystemTime.htm")
    GenericResponse<Long> getSystemTime();

    /**
     * The phone is sent under the key userPhone even though the path names a merchant code.
     */
    @GET("/tesla-web-mobile/login/getMerchantValidationCode.htm")
    BaseResponse validateAndGetCode(@Query("userPhone") String userPhone);

    /**
     * Here the phone is sent under merchantPhone, with a String payload.
     */
    @GET("/tesla-web-mobile/login/validatePhone.htm")
    GenericResponse<String> validatePhone(@Query("merchantPhone") String phone);
}
