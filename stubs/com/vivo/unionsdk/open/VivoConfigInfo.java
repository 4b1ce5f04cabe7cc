// Stand-in for vivo's sign-in SDK (see VivoUnionSDK): the init options, of which only the consent is kept.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
	private boolean passPrivacy;

	public void setPassPrivacy(boolean passPrivacy) {
		this.passPrivacy = passPrivacy;
	}

	public boolean isPassPrivacy() {
		return passPrivacy;
	}
}
