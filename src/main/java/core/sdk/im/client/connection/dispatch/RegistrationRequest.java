package core.sdk.im.client.connection.dispatch;

import android.content.Context;

import c.a.b.a.apollo.ApplicationContextClient;

/**
 * A client's request to be authorised on the IM socket; executing it sends the authorization
 * message for the logged-in user.
 */
public class RegistrationRequest {
    public final Context context;
    public final String token;
    public final String clientId;

    public RegistrationRequest(Context context, String token, String clientId) {
        this.context = context;
        this.token = token;
        this.clientId = clientId;
    }

    public void execute(Object result) {
        ApplicationContextClient.getInstance().sendRegistration();
    }
}
