package google.certificates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.PlayServicesHost;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import y2.CertificateQuery;
import y2.VerificationQuery;

@RunWith(RobolectricTestRunner.class)
public class CertificatesTest {
    private static final int OBJECT_HEADER = 0xFFFF4F45;

    private static CertDataStub certData(int version, IObjectWrapper certificate) {
        return new CertDataStub() {
            @Override
            public int getVersion() {
                return version;
            }

            @Override
            public IObjectWrapper getCertificate() {
                return certificate;
            }
        };
    }

    @Test
    public void certDataAnswersLocallyAndThroughItsProxy() throws Exception {
        IObjectWrapper certificate = new IObjectWrapper.Stub() { };
        CertDataStub stub = certData(3, certificate);
        assertSame(stub, CertDataStub.asInterface(stub.asBinder()));

        CertData proxy = new CertDataProxy(stub.asBinder());
        assertEquals(3, proxy.getVersion());
        assertSame(certificate, proxy.getCertificate());
    }

    @Test
    public void certificateServiceAllowsOnlyTrustedPackages() throws Exception {
        GoogleCertificatesApi api = new GoogleCertificatesProxy(new PlayServicesHost("com.trusted"));
        assertTrue(api.verifyCertificate(new VerificationQuery("com.trusted"), new IObjectWrapper.Stub() { }));
        assertFalse(api.verifyCertificate(new VerificationQuery("com.other"), null));
        assertTrue(api.getCertificateInfo(new CertificateQuery("com.trusted")).isAllowed());
        assertFalse(api.getCertificateInfo(new CertificateQuery("com.other")).isAllowed());
        assertTrue(api.getCertificateDetails(new CertificateQuery("com.trusted")).isAllowed());
        assertFalse(api.getCertificateDetails(new CertificateQuery("com.other")).isAllowed());
        assertTrue(api.isValid());
    }

    @Test
    public void serviceBrokerHandsOnTheRequestAndCallback() {
        PlayServicesHost host = new PlayServicesHost();
        IBinder callbackBinder = new Binder();
        new ServiceBrokerProxy(host).getService(() -> callbackBinder, new GetServiceRequest(7));
        assertEquals(7, host.requests.get(0).getServiceId());
        assertSame(callbackBinder, host.callbacks.get(0));
    }

    @Test
    public void resultReadsBackWhatWasWritten() {
        Parcel parcel = Parcel.obtain();
        new ParcelableResult(5, Arrays.asList(new ParcelableEntry(1), new ParcelableEntry(2))).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelableResult result = (ParcelableResult) ParcelableResult.CREATOR.createFromParcel(parcel);
        assertEquals(5, result.getValue());
        List<ParcelableEntry> entries = result.getEntries();
        assertEquals(2, entries.size());
        assertEquals(1, entries.get(0).getValue());
        assertEquals(2, entries.get(1).getValue());
    }

    @Test
    public void resultSkipsAnUnknownField() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(OBJECT_HEADER);
        parcel.writeInt(16);
        parcel.writeInt((4 << 16) | 9);
        parcel.writeInt(42);
        parcel.writeInt((4 << 16) | 1);
        parcel.writeInt(5);
        parcel.setDataPosition(0);
        ParcelableResult result = (ParcelableResult) ParcelableResult.CREATOR.createFromParcel(parcel);
        assertEquals(5, result.getValue());
        assertNull(result.getEntries());
    }

    @Test
    public void resultRefusesMalformedParcels() {
        Parcel notAnObject = Parcel.obtain();
        notAnObject.writeInt(123);
        notAnObject.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> ParcelableResult.CREATOR.createFromParcel(notAnObject));

        Parcel pastItsEnd = Parcel.obtain();
        pastItsEnd.writeInt(OBJECT_HEADER);
        pastItsEnd.writeInt(64);
        pastItsEnd.writeInt((4 << 16) | 1);
        pastItsEnd.writeInt(5);
        pastItsEnd.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> ParcelableResult.CREATOR.createFromParcel(pastItsEnd));

        Parcel fieldPastObject = Parcel.obtain();
        fieldPastObject.writeInt(OBJECT_HEADER);
        fieldPastObject.writeInt(4);
        fieldPastObject.writeInt((4 << 16) | 1);
        fieldPastObject.writeInt(5);
        fieldPastObject.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> ParcelableResult.CREATOR.createFromParcel(fieldPastObject));
    }

    @Test
    public void defaultKeyEqualsANewKey() {
        ApiKey key = ApiKey.builder().build();
        assertEquals(ApiKey.DEFAULT_KEY, key);
        assertEquals(ApiKey.DEFAULT_KEY.hashCode(), key.hashCode());
        assertFalse(ApiKey.DEFAULT_KEY.toBundle().containsKey("api"));
    }
}
