package unnamed;

//where the app's server is and the codes of its requests
public class ServerConfig {
    //the server stand-in on this machine (stubs/appserver)
    public static String serverUrl = "http://localhost:8086/";
    public static final int addUserRequestCode = 56;
    public static final int updateUserRequestCode = 57;
    public static final int updateSessionRequestCode = 58;
    //the push token; no push service is had here
    public static String deviceToken = "";
}
