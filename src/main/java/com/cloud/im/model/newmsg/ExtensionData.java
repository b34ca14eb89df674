package com.cloud.im.model.newmsg;

import java.io.Serializable;

/**
 * Base of the typed bodies carried by a ChatMessage.
 */
public class ExtensionData implements Serializable {

}
