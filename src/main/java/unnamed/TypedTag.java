package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.JsonWriter;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads.zzbie;
import com.google.android.gms.internal.ads.zzbil;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcjv;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdkx;
import com.google.android.gms.internal.ads.zzdmi;
import com.google.android.gms.internal.ads.zzele;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzgba;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonIOException;
import com.modulbase.speedtest.models.STProvider;
import com.modulbase.speedtest.models.STServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

/**
 * One class backs many interfaces. Each method picks its branch from type, and label supplies the
 * text it passes on or prints.
 */
public final class TypedTag implements JsonWritable, zzg, zzhcv, zzgba, zzdjm, zzbie, zzfpi, ObjectFactory, RemoteCall {

    // Labelled constants, grouped by the type passed to the constructor.
    public static final TypedTag TINK_0 = new TypedTag("TINK", 0);
    public static final TypedTag CRUNCHY_0 = new TypedTag("CRUNCHY", 0);
    public static final TypedTag LEGACY_0 = new TypedTag("LEGACY", 0);
    public static final TypedTag NO_PREFIX_0 = new TypedTag("NO_PREFIX", 0);

    public static final TypedTag ENABLED_1 = new TypedTag("ENABLED", 1);
    public static final TypedTag DISABLED_1 = new TypedTag("DISABLED", 1);
    public static final TypedTag DESTROYED_1 = new TypedTag("DESTROYED", 1);

    public static final TypedTag UNKNOWN_KEYMATERIAL_2 = new TypedTag("UNKNOWN_KEYMATERIAL", 2);
    public static final TypedTag SYMMETRIC_2 = new TypedTag("SYMMETRIC", 2);
    public static final TypedTag ASYMMETRIC_PRIVATE_2 = new TypedTag("ASYMMETRIC_PRIVATE", 2);
    public static final TypedTag ASYMMETRIC_PUBLIC_2 = new TypedTag("ASYMMETRIC_PUBLIC", 2);
    public static final TypedTag REMOTE_2 = new TypedTag("REMOTE", 2);

    public static final TypedTag UNKNOWN_PREFIX_3 = new TypedTag("UNKNOWN_PREFIX", 3);
    public static final TypedTag TINK_3 = new TypedTag("TINK", 3);
    public static final TypedTag LEGACY_3 = new TypedTag("LEGACY", 3);
    public static final TypedTag RAW_3 = new TypedTag("RAW", 3);
    public static final TypedTag CRUNCHY_3 = new TypedTag("CRUNCHY", 3);
    public static final TypedTag WITH_ID_REQUIREMENT_3 = new TypedTag("WITH_ID_REQUIREMENT", 3);

    public static final TypedTag SHA256_4 = new TypedTag("SHA256", 4);
    public static final TypedTag SHA384_4 = new TypedTag("SHA384", 4);
    public static final TypedTag SHA512_4 = new TypedTag("SHA512", 4);

    public static final TypedTag IEEE_P1363_5 = new TypedTag("IEEE_P1363", 5);
    public static final TypedTag DER_5 = new TypedTag("DER", 5);

    public static final TypedTag TINK_6 = new TypedTag("TINK", 6);
    public static final TypedTag CRUNCHY_6 = new TypedTag("CRUNCHY", 6);
    public static final TypedTag LEGACY_6 = new TypedTag("LEGACY", 6);
    public static final TypedTag NO_PREFIX_6 = new TypedTag("NO_PREFIX", 6);

    public static final TypedTag TINK_7 = new TypedTag("TINK", 7);
    public static final TypedTag CRUNCHY_7 = new TypedTag("CRUNCHY", 7);
    public static final TypedTag LEGACY_7 = new TypedTag("LEGACY", 7);
    public static final TypedTag NO_PREFIX_7 = new TypedTag("NO_PREFIX", 7);

    public static final TypedTag TINK_8 = new TypedTag("TINK", 8);
    public static final TypedTag CRUNCHY_8 = new TypedTag("CRUNCHY", 8);
    public static final TypedTag LEGACY_8 = new TypedTag("LEGACY", 8);
    public static final TypedTag NO_PREFIX_8 = new TypedTag("NO_PREFIX", 8);
    /**
     * The constants use types 0 to 8. The switches below also branch on 9, 10, 12, 13, 16, 18, 21,
     * 22 and 27.
     */
    public final int type;

    /**
     * Not final, and null when built with the int-only constructor. writeJson skips a null label.
     */
    public String label;

    @Override
    public Object create() {
        // Every branch throws JsonIOException with label as its message, so create never returns.
        switch (this.type) {
            case 9:
                throw new JsonIOException(this.label);
            case 10:
                throw new JsonIOException(this.label);
            default:
                throw new JsonIOException(this.label);
        }
    }

    public TypedTag(int type) {
        this.type = type;
    }

    public TypedTag(String str, int type) {
        this.type = type;
        this.label = str;
    }

    /**
     * Follows redirects by hand and opens at most 20 connections, so at most 19 redirects are
     * followed before it reports and returns null. Every failure path reports and returns null. An
     * IOException from opening or from reading the response code propagates.
     */
    @Override
    public URLConnection zza_4() throws IOException {
        URL url;
        int i0 = zzcjv.zzd;
        zzt.zzq();
        zzbix timeoutFlag = zzbjg.zzas;
        // One flag value serves as both the connect and the read timeout, in milliseconds as
        // URLConnection takes them.
        int intValue = ((Integer) zzba.zzc().zzd(timeoutFlag)).intValue();
        URL url2 = new URL(this.label);
        int i = 0;
        while (true) {
            int i2 = i + 1;
            if (i2 > 20) {
                ErrorReporter.report("Too many redirects (20)");
                return null;
            }
            URLConnection openConnection = url2.openConnection();
            openConnection.setConnectTimeout(intValue);
            openConnection.setReadTimeout(intValue);
            // A non-HTTP connection, such as one for a file URL, is rejected without being used.
            if (openConnection instanceof HttpURLConnection) {
                HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                zzl requestLogger = new zzl(null);
                requestLogger.zza(httpURLConnection, null);
                // Automatic following is off so the scheme of each Location target can be checked
                // before the next hop.
                httpURLConnection.setInstanceFollowRedirects(false);
                int responseCode = httpURLConnection.getResponseCode();
                requestLogger.zzc(httpURLConnection, responseCode);
                // Any 3xx code counts, e.g. 301, 302 or 307. Every other code, errors included,
                // hands the connection to the caller.
                if (responseCode / 100 == 3) {
                    String headerField = httpURLConnection.getHeaderField("Location");
                    if (headerField != null) {
                        // Resolved against the current URL, so a relative Location such as "/next"
                        // keeps the current host.
                        URL url3 = new URL(url2, headerField);
                        String protocol = url3.getProtocol();
                        if (protocol == null) {
                            ErrorReporter.report("Protocol is null");
                            return null;
                        } else if (!protocol.equals("http") && !protocol.equals("https")) {
                            ErrorReporter.report("Unsupported scheme: ".concat(protocol));
                            return null;
                        } else {
                            int i3 = zze.zza;
                            zzo.zzd("Redirecting to ".concat(headerField));
                            // The previous hop is closed before the next one opens.
                            httpURLConnection.disconnect();
                            url = url3;
                            url2 = url;
                            i = i2;
                        }
                    } else {
                        ErrorReporter.report("Missing Location header in redirect");
                        return null;
                    }
                } else {
                    // Returned with the body unread. The caller owns the connection and must close
                    // it.
                    return httpURLConnection;
                }
            } else {
                ErrorReporter.report("Invalid protocol.");
                return null;
            }
        }
    }

    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        int i = zzl.zza;
        // Writes a "params" member, so an enclosing object must already be open. With a null label
        // the result is "params":{}.
        jsonWriter.name("params").beginObject();
        String str = this.label;
        if (str != null) {
            jsonWriter.name("error_description").value(str);
        }
        jsonWriter.endObject();
    }

    @Override
    public Object zza_3() {
        // 10 is passed as the thread priority. The thread must start before getLooper, which gives
        // null for a thread that is not alive, and it is never quit here.
        HandlerThread handlerThread = new HandlerThread(this.label, 10);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    @Override
    public Object zza_6(Object obj) {
        zzele.zzi((SQLiteDatabase) obj, this.label);
        return null;
    }

    @Override
    public void zza(Object obj) {
        // Types 21 and 22 expect a zzdkx and any other type a zzdmi. Any other argument type
        // throws ClassCastException.
        switch (this.type) {
            case 21:
                ((zzdkx) obj).zzb(this.label);
                return;
            case 22:
                ((zzdkx) obj).zza(this.label);
                return;
            default:
                ((zzdmi) obj).zze(this.label);
                return;
        }
    }

    @Override
    public void zza(zzbil.zzt.zza builder) {
        builder.zzh(this.label);
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        zzku client = (zzku) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        // Type 27 calls zzf with an empty string and null, and every other type calls zzg. Both
        // wrap the task source in a TaskResultAdapter.
        switch (this.type) {
            case 27:
                int i = zzkk.zza;
                TaskResultAdapter taskResultAdapter = new TaskResultAdapter(taskCompletionSource);
                ((zzkt) client.getService()).zzf(taskResultAdapter, this.label, "", null);
                return;
            default:
                int i2 = zzkk.zza;
                TaskResultAdapter taskResultAdapter2 = new TaskResultAdapter(taskCompletionSource);
                ((zzkt) client.getService()).zzg(taskResultAdapter2, this.label);
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Types 0 to 8 print the bare label, so TINK_0, TINK_3 and TINK_6 print alike. For label
        // x, type 16 gives "<x>" and type 13 gives "Phase('x')".
        switch (this.type) {
            case 0:
                return this.label;
            case 1:
                return this.label;
            case 2:
                return this.label;
            case 3:
                return this.label;
            case 4:
                return this.label;
            case 5:
                return this.label;
            case 6:
                return this.label;
            case 7:
                return this.label;
            case 8:
                return this.label;
            case 16:
                StringBuilder sb = new StringBuilder();
                sb.append("<");
                return StringConcat.appendWithChar(sb, this.label, '>');
            case 13:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Phase('");
                String str = this.label;
                return ComposeHelpers.appendTwo(sb2, str, "')");
            default:
                return super.toString();
        }
    }

    private final void discardA(Object value) {
    }

    private final void discardB(Object value) {
    }

    @Override
    public void zza(Throwable th) {
        // Type 18 hands the throwable and label to zzh, and every other type hands them to zzi.
        switch (this.type) {
            case 18:
                zzt.zzh().zzh(th, this.label);
                return;
            default:
                zzt.zzh().zzi(th, this.label);
                return;
        }
    }

    @Override
    public void zzb(Object obj) {
    }

    /**
     * Builds one STServer per node from its "server" attributes, keeping node order.
     */
    public static final ArrayList parseServers(TypedTag typedTag, XmlNodeList nodes, STProvider sTProvider) {
        ArrayList arrayList = new ArrayList();
        Iterator<XmlNode> it = nodes.iterator();
        while (it.hasNext()) {
            XmlNodeList serverNode = it.next().select("server");
            String url = serverNode.attr("url");
            url.getClass();
            if (!StringsKt.C(url, "8080", false)) {
                url = kotlin.text.c.o(url, ":80", ":8080", false);
            }
            if (kotlin.text.c.s(url, "http://", false)) {
                url = kotlin.text.c.q(url, "http://", "https://");
            }
            STServer sTServer = new STServer(url, serverNode.attr("lat"), serverNode.attr("lon"), serverNode.attr("name"), serverNode.attr("sponsor"));
            // Distance is set only when a provider is given. Otherwise it keeps whatever STServer
            // holds by default.
            if (sTProvider != null) {
                String lat = sTProvider.getLat();
                // A missing coordinate throws NullPointerException and a malformed one throws
                // NumberFormatException. Either one aborts the whole list.
                Double valueOf = lat != null ? Double.valueOf(Double.parseDouble(lat)) : null;
                valueOf.getClass();
                double doubleValue = valueOf.doubleValue();
                String lon = sTProvider.getLon();
                Double valueOf2 = lon != null ? Double.valueOf(Double.parseDouble(lon)) : null;
                valueOf2.getClass();
                LatLng latLng = new LatLng(doubleValue, valueOf2.doubleValue());
                String lat2 = sTServer.getLat();
                Double valueOf3 = lat2 != null ? Double.valueOf(Double.parseDouble(lat2)) : null;
                valueOf3.getClass();
                double doubleValue2 = valueOf3.doubleValue();
                String lon2 = sTServer.getLon();
                Double valueOf4 = lon2 != null ? Double.valueOf(Double.parseDouble(lon2)) : null;
                valueOf4.getClass();
                LatLng latLng2 = new LatLng(doubleValue2, valueOf4.doubleValue());
                // Great-circle distance in kilometres between the provider and the server.
                double radians = Math.toRadians(latLng.latitude);
                double radians2 = Math.toRadians(latLng.longitude);
                double radians3 = Math.toRadians(latLng2.latitude);
                double radians4 = radians2 - Math.toRadians(latLng2.longitude);
                // Haversine form with an earth radius of 6371009 m, divided by 1000 and truncated
                // to whole km. Example: two points one degree of latitude apart on one meridian
                // are about 111195 m apart, stored as 111.
                double sin = Math.sin((radians - radians3) * 0.5d);
                double sin2 = Math.sin(radians4 * 0.5d);
                double cos = Math.cos(radians) * (sin2 * sin2);
                sTServer.setDistance((int) (Math.asin(Math.sqrt((Math.cos(radians3) * cos) + (sin * sin))) * 2.0d * 6371009.0d / 1000.0d));
            }
            arrayList.add(sTServer);
        }
        return arrayList;
    }

    // Builds a codec string from the profile and level bits.
    public static TypedTag fromCodecBytes(ByteParser parser) {
        // The two skipped bytes are not used. The next two are read in order.
        parser.skipBytes(2);
        int first = parser.readUnsignedByte();
        int i = first >> 1;
        int second = parser.readUnsignedByte();
        // Profile is the top 7 bits of the first byte. Level joins that byte's low bit with the
        // top 5 bits of the second, giving a range of 0 to 63.
        int i2 = ((first & 1) << 5) | ((second >> 3) & 31);
        String str = "dvhe";
        // Profiles 4, 5 and 7 map to "dvhe", 8 to "hev1" and 9 to "avc3". Any other profile
        // returns null.
        if (i != 4 && i != 5 && i != 7) {
            if (i != 8) {
                if (i != 9) {
                    return null;
                }
                str = "avc3";
            } else {
                str = "hev1";
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(".0");
        sb.append(i);
        // A level below 10 gets a leading zero. Example: bytes 0x0A and 0x30 give profile 5 and
        // level 6, which gives "dvhe.05.06".
        return new TypedTag(StringConcat.appendWithInt(sb, i2 < 10 ? ".0" : ".", i2), 12);
    }
}
