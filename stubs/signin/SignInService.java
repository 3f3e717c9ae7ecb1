package signin;

/**
 * Stand-in for the sign-in service, which can't be had here: it signs in a local guest account.
 */
public final class SignInService {
	private static String sAccount;

	/** Signs in and returns the account's name. */
	public static String signIn() {
		sAccount = "guest";
		return sAccount;
	}

	/** Signs out; false when no account was signed in. */
	public static boolean signOut() {
		boolean signedIn = sAccount != null;
		sAccount = null;
		return signedIn;
	}
}
