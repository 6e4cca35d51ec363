package app.moments.ui;

import com.brinetra.apollo.bean.FriendCircleBean;
import com.brinetra.apollo.ui.moments.ui.MomentsFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of {@link FriendCircleBean}.
 */
public class FriendCircleTypeToken extends TypeToken<List<FriendCircleBean>> {

	/**
	 * Held only so the token is tied to the fragment that created it; the token's type comes from
	 * the generic superclass, not from this field.
	 */
	public final MomentsFragment fragment;

	public FriendCircleTypeToken(MomentsFragment momentsFragment){
		fragment = momentsFragment;
	}

}
