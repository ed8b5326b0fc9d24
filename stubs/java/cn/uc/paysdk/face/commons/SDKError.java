/* Stand-in for the UC pay SDK's error (the SDK is a billing service, not rebuilt). */
package cn.uc.paysdk.face.commons;

public class SDKError {

	private final String message;

	public SDKError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
