// Stand-in for the ksoap2 library, which no registry here serves: the request to send and the
// response HttpTransportSE read.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** In .NET style the parameters are written in the method's namespace, else in none. */
    public boolean dotNet;
    public SoapObject bodyOut;
    public Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The result element inside the method's Response element, or null when it has none. */
    public Object getResponse() {
        // Unlike ksoap2, this neither throws a SoapFault body nor unwraps the result.
        return bodyIn;
    }
}
