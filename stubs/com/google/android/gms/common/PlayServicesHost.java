// Stand-in for Google Play services itself, the host on the other end of the certificate and service broker
// binders, which is not rebuilt. It answers the certificate calls from the package names that it is told to
// trust, and keeps each service request that it gets.
package com.google.android.gms.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import google.certificates.GetServiceRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import remote.base.ParcelUtils;
import y2.CertificateQuery;
import y2.CertificateQueryResult;
import y2.VerificationQuery;

public final class PlayServicesHost extends Binder {
    private static final String CERTIFICATES = "com.google.android.gms.common.internal.IGoogleCertificatesApi";
    private static final String BROKER = "com.google.android.gms.common.internal.IGmsServiceBroker";

    private final Set<String> trustedPackages;
    public final List<GetServiceRequest> requests = new ArrayList<>();
    public final List<IBinder> callbacks = new ArrayList<>();

    public PlayServicesHost(String... trustedPackages) {
        this.trustedPackages = new TreeSet<>(Arrays.asList(trustedPackages));
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 5: // verifyCertificate
                data.enforceInterface(CERTIFICATES);
                VerificationQuery verification = ParcelUtils.readParcelable(data, VerificationQuery.CREATOR);
                data.readStrongBinder();
                reply.writeNoException();
                reply.writeInt(trustedPackages.contains(verification.getPackageName()) ? 1 : 0);
                return true;
            case 6: // getCertificateDetails
            case 8: // getCertificateInfo
                data.enforceInterface(CERTIFICATES);
                CertificateQuery query = ParcelUtils.readParcelable(data, CertificateQuery.CREATOR);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, new CertificateQueryResult(trustedPackages.contains(query.getPackageName())));
                return true;
            case 7: // isValid
                data.enforceInterface(CERTIFICATES);
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            case 46: // getService
                data.enforceInterface(BROKER);
                callbacks.add(data.readStrongBinder());
                requests.add(ParcelUtils.readParcelable(data, GetServiceRequest.CREATOR));
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
