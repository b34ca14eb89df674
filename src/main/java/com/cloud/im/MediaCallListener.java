/*
 * Callback interface with seven methods for media call events: error, accept, permission,
 * connecting, connected, prepared and finish. onConnecting and onConnected receive the same
 * IMMediaCallConnectInfo type.
 */
package com.cloud.im;

import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallPreparedInfo;

public interface MediaCallListener {
	void onError(IMMediaCallErrorInfo errorMsg);
	void onAccepted(IMMediaCallAcceptedInfo acceptedMsg);
	void onPermission(IMMediaCallPermissionInfo permissionMsg);
	void onConnecting(IMMediaCallConnectInfo connectMsg);
	void onConnected(IMMediaCallConnectInfo connectMsg);
	void onPrepared(IMMediaCallPreparedInfo preparedMsg);
	void onFinish(IMMediaCallFinishInfo finishMsg);
}
