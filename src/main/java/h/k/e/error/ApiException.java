/*
 * Checked exception carrying an error code and an error message. Both are kept in their own fields
 * rather than passed to the Exception superclass, so read them through the getters.
 */
package h.k.e.error;

public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    private String ecode;
    private String emsg;

    public ApiException(String ecode, String emsg) {
        this.ecode = ecode;
        this.emsg = emsg;
    }

    public String getEcode() {
        return ecode;
    }

    public String getEmsg() {
        return emsg;
    }
}
