/*
 * Process-wide singleton that starts the vivo union SDK at most once and passes the user's privacy
 * consent as it stands at that moment. The holder class creates the instance on the first
 * getInstance call.
 */
package com.brilavan.pay.vivo.agents;

import android.content.Context;
import android.text.TextUtils;

import sdk.core.base.app.game.GameContext;

import com.brilavan.core.common.utils.LogUtil;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoSdkHelper {

    private boolean initialized = false;
    private boolean userAgreed;


    public static final class SingletonHolder {
        private static VivoSdkHelper instance = new VivoSdkHelper();
    }

    public static VivoSdkHelper getInstance(){
        return SingletonHolder.instance;
    }

    public void init(Context context,String appId){
        // A null or empty app id leaves the helper uninitialised, so a later call with a valid id
        // can still start the SDK.
        if(!TextUtils.isEmpty(appId)){
            if (!initialized){
                // Set before the SDK call, so repeated init calls never start the SDK a second
                // time.
                initialized = true;
                boolean agreed = GameContext.getInstance().isUserAgreed();
                userAgreed = agreed;
                LogUtil.i("pay-vv","vivo init isUserAgreed = "+agreed);
                VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
                vivoConfigInfo.setPassPrivacy(agreed);
                VivoUnionSDK.initSdk(context, appId, false, vivoConfigInfo);
            }
        }
    }

    public boolean isInitialized(){
        return initialized;
    }

    public boolean isUserAgreed(){
        // Consent captured at init; false if init has not yet started the SDK.
        return userAgreed;
    }
}
