/*
 * Hosts the QQ login started by NorbeLiaDelegate. It takes its request ID from the REQ_ID extra
 * and hands both creation and the activity result back to that class under the same ID.
 */
package com.tencent.ai.tvs.core.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.ai.tvs.LoginProxy;
import com.tencent.ai.tvs.base.log.DMLog;
import com.tencent.ai.tvs.base.report.ExceptionReport;
import com.tencent.ai.tvs.base.report.NewReportManager;

public class QQLoginActivity extends Activity {
    /**
     * Stays -1 when the intent or the extra is missing, which onCreate treats as invalid.
     */
    private int reqId = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DMLog.i("QQLoginActivity", "onActivityResult: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "]");
        // Results whose request code LoginProxy does not recognise as QQ login are not forwarded,
        // and the activity finishes either way.
        if (LoginProxy.getInstance().isQQRequestLogin(requestCode)) {
            NorbeLiaDelegate.onQQLoginActivityResult(reqId, requestCode, resultCode, data);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DMLog.i("QQLoginActivity", "onCreate");
        Intent intent = getIntent();
        if (intent != null) {
            reqId = intent.getIntExtra("REQ_ID", -1);
        }
        // Valid ids come from NorbeLiaDelegate's counter and start at 1, so a missing extra (-1)
        // lands here and is reported as 20008.
        if (reqId < 0) {
            NewReportManager.getInstance().send(new ExceptionReport(20008, "reqId < 0"));
            finish();
            return;
        }
        NorbeLiaDelegate.onQQLoginActivityCreate(reqId, this);
    }
}
