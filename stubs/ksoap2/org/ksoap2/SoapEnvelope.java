// Stand-in for the ksoap2 library, which no registry here serves: only what
// adapter/NotificationWebService uses. SOAP 1.1 only.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
