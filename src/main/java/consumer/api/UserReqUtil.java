/*
 * Builds request URLs for the user-account and friend endpoints and hands each one to the
 * inherited doExecute, passing the context, callback, model, handler and notify object through
 * unchanged. Every public method follows one path: it joins an endpoint name, a "?" and the
 * caller's query string, prefixes the base from EAPIConsts.getUserUrl(), passes an empty data
 * string, and returns whatever doExecute returns. Any exception thrown while building or executing
 * is logged at debug level and becomes a null result, so callers must handle null. The class keeps
 * no state between calls besides the TAG constant.
 */
package consumer.api;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.utils.api.EAPIConsts;
import com.utils.api.IApiCallback;
import com.utils.api.ModelBase;
import com.utils.api.ModelBaseCache;
import com.utils.api.ReqBase;

public class UserReqUtil extends ReqBase {
	/**
	 * Log tag used by every catch block below; getSimpleName() yields "UserReqUtil".
	 */
	public static final String TAG = UserReqUtil.class.getSimpleName();

	/**
	 * strJosn is appended raw after "?", so it must already be a ready query string such as
	 * "uid=7&pwd=x"; nothing here builds JSON or URL-encodes it.
	 */
	public static ModelBaseCache login(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			// The endpoint and query are joined before the base is prefixed, so with a base B and
			// strJosn "uid=7" the URL becomes "Blogin.php?uid=7"; a null strJosn becomes the
			// literal text "null" after the "?".
			String targetUrl = getFullUrl("login.php"+"?"+strJosn);
			// Every parameter travels in the URL; data is passed as an empty string, not null.
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			// getMessage() may be null, and Log.d rejects a null message, so it is
			// converted to a string first.
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		// Reached only when an exception was caught, so null always means failure here, never an
		// empty success.
		return null;
	}

	/**
	 * Same pattern as login, targeting register.php.
	 */
	public static ModelBaseCache register(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("register.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	public static ModelBaseCache forget(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("forget.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}

	/**
	 * Same pattern, targeting modifypwd.php.
	 */
	public static ModelBaseCache modifypwd(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("modifypwd.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}

	/**
	 * Same pattern, targeting modifyuser.php.
	 */
	public static ModelBaseCache modifyuser(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("modifyuser.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	/**
	 * Same pattern; the avatar content, if any, has to fit in the query string, since data is
	 * always empty.
	 */
	public static ModelBaseCache modifyavatar(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("modifyavatar.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	/**
	 * Same pattern, targeting friend.php.
	 */
	public static ModelBaseCache friend(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("friend.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	public static ModelBaseCache friendadd(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("friendadd.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	public static ModelBaseCache friendagree(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("friendagree.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	/**
	 * Same pattern as the other friend requests.
	 */
	public static ModelBaseCache friendreject(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			// The path used is friendrefuse.php, which does not match this method's name, so a
			// search for "friendreject" will not find the URL.
			String targetUrl = getFullUrl("friendrefuse.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	/**
	 * Same pattern, targeting registrationid.php.
	 */
	public static ModelBaseCache registrationid(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("registrationid.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	public static ModelBaseCache friendpush(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("friendpush.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	/**
	 * Same pattern, targeting advise.php.
	 */
	public static ModelBaseCache advise(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("advise.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	/**
	 * Same pattern, targeting frienddelete.php.
	 */
	public static ModelBaseCache frienddelete(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("frienddelete.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	/**
	 * Same pattern, targeting login3rd.php.
	 */
	public static ModelBaseCache login3rd(Context cxt, IApiCallback callback,
			Handler handler, ModelBase mb, Object notifyObj,String strJosn) {
		try {
			String targetUrl = getFullUrl("login3rd.php"+"?"+strJosn);
			String data = "";
			return doExecute(cxt, callback, mb, targetUrl, data, handler,
					notifyObj);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}

		return null;
	}
	
	/**
	 * Plain string concatenation with no separator added, so getUserUrl() has to end with the
	 * character the path needs; with a base "B/" and action "advise.php?x=1" the result is
	 * "B/advise.php?x=1".
	 */
	private static String getFullUrl(String action) {
		return EAPIConsts.getUserUrl() + action;
	}
}
