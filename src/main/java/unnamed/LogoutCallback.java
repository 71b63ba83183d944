/*
 * Handles the server response to a logout request by forwarding the result to a
 * SessionSynchronizer.
 */
package unnamed;

public class LogoutCallback extends HttpCallback
{
	public final SessionSynchronizer session;

	public LogoutCallback(SessionSynchronizer session)
	{
		this.session = session;
	}

	@Override
	public void onError(int errorCode, java.lang.String responseData, java.lang.Throwable error)
	{
		unnamed.Logger.log(unnamed.Logger.LogLevel.WARN, "Failed last request. statusCode: " + errorCode + '\n' + "response: " + responseData, null);

		// An error whose response matches "already logged out of email" counts as a successful
		// logout. A device-type error gets its own handler, and any other error passes its status
		// code to handleFailure.
		if(session.responseMatches(errorCode, responseData, "already logged out of email"))
			SessionSynchronizer.onLogoutSuccess(session);
		else if(session.responseMatches(errorCode, responseData, "not a valid device_type"))
			session.handleInvalidDeviceType();
		else
			session.handleFailure(errorCode);
	}

	@Override
	public void onSuccess(java.lang.String responseData)
	{
		session.onLogoutSuccess(session);
	}
}
