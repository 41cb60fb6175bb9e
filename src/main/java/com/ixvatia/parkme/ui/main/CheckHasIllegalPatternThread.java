/*
 * Thread that queries TeslaService for the session's illegal overviews and calls
 * onNoIllegalPattern only when the result code is OK and the returned list is empty; in every
 * other case it reports nothing.
 */
package com.ixvatia.parkme.ui.main;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.Session;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.response.BaseResponse;
import com.ixvatia.tesla.response.GenericResponse;

import java.util.List;

import javax.inject.Inject;

public class CheckHasIllegalPatternThread extends Thread {

    @Inject
    TeslaService teslaService;

    @Inject
    Session session;

    private Callback callback;

    public CheckHasIllegalPatternThread(Callback callback) {
        this.callback = callback;
        // Injection happens in the constructor, so the fields are set before run reads them on the
        // new thread.
        App.getInstance().inject(this);
    }

    public interface Callback {
        void onNoIllegalPattern();
    }

    @Override
    public void run() {
        super.run();
        GenericResponse response =
                teslaService.queryIllegalOverviews(session.getToken());
        if (response.resultCode.equals(BaseResponse.RESULT_OK)) {
            if (((List) response.response).isEmpty()) {
                callback.onNoIllegalPattern();
            }
        }
    }
}
