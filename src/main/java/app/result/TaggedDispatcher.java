package app.result;

import text.MessageBuilder;
import text.MessageFormatter;

import app.platform.ResultStatus;
import app.platform.ProductEntry;
import app.platform.StatusUpdate;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.impl.WorkDatabase;

import app.ui.DialogClickListener;
import app.ui.AdapterRefresh;
import app.ui.CountryListener;

import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Schema;
import com.google.protobuf.MessageLite;
import com.google.protobuf.CodedOutputStream;
import com.vallerix.videos.android.ChooseCountry;
import com.vallerix.videos.android.ChooseYourStyleActivity;
import com.vallerix.videos.android.GetStartActivity;
import com.vallerix.videos.android.R;
import com.vallerix.videos.android.SplashActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.ads.CustomAd;
import com.vallerix.videos.android.utils.PreferenceUtils;

import app.events.EventChannel;
import app.events.EventSink;

import app.response.ResponseCallback;
import app.errors.RequestFailure;
import app.model.MessageItem;

import app.util.Preconditions;

import app.config.ConfigProvider;

import json.JsonParser;

import app.common.AdItemBinding;
import app.binding.CountryItemBinding;
import config.ConfigStore;
import app.common.MessageItemBinding;
import app.common.FallbackFactory;

import app.view.ViewBinder;

import app.core.Callback;
import app.factory.ContainerFactory;
import app.inject.ValueSource;
import app.input.ContentInfoImpl;
import app.reflect.CollectionFactory;
import app.schema.FieldEntry;
import app.schema.FieldTable;
import app.storage.FileCache;
import app.style.StyleReader;
import app.sync.SyncTarget;
import app.tasks.FailureListener;
import app.tasks.SuccessListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import factory.InstanceFactory;

public final class TaggedDispatcher implements Callback, StyleReader, ConfigProvider, SuccessListener, FailureListener, CountryListener, ResponseCallback {
    // Selects which of the merged behaviours this instance carries.
    public final int kind;
    /**
     * Not final: setProductList replaces it, so its type can change after construction.
     */
    public Object target;

    /**
     * The target must have the type that this kind's methods cast it to. A mismatch surfaces as
     * ClassCastException on first use, not here.
     */
    public TaggedDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void writeSInt64Field(int i, long value) throws IOException {
        // The shift must stay arithmetic (>>) so a negative value gets an all-ones mask: -1
        // becomes 1, 1 becomes 2, -2 becomes 3, and Long.MIN_VALUE becomes -1, the largest
        // unsigned value.
        CodedOutputStream output = (CodedOutputStream) this.target;
        // ZigZag-encodes the value.
        output.writeUInt64(i, (value >> 63) ^ (value << 1));
    }

    @Override
    public final void logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void reportResult(int i, Object obj) {
        // The default callback is told first, then the result code is set on the receiver held as
        // target.
        ViewBinder.defaultCallback.reportResult(i, obj);
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Resolution order is a no-argument constructor first, then built-in defaults for Collection
     * and Map types, then FallbackFactory. A concrete collection class with a no-argument
     * constructor therefore never reaches the defaults.
     */
    public final InstanceFactory createAdapter(TypeToken typeToken) {
        Type type = typeToken.getType();
        MessageFormatter.verify(((Map) this.target).get(type));
        Class cls = typeToken.getRawType();
        MessageFormatter.verify(((Map) this.target).get(cls));
        InstanceFactory adapter = null;
        AdItemBinding binding = null;
        try {
            // Interfaces have no declared constructors, so they throw NoSuchMethodException here
            // and fall through. setAccessible lets private constructors be used.
            Constructor declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            binding = new AdItemBinding(this, declaredConstructor);
        } catch (NoSuchMethodException unused) {
        }
        if (binding != null) {
            return binding;
        }
        // More specific types are tested first. SortedSet and EnumSet come before Set because both
        // are Sets; moving Set up would catch them.
        if (Collection.class.isAssignableFrom(cls)) {
            if (SortedSet.class.isAssignableFrom(cls)) {
                adapter = new ContainerFactory(2);
            } else if (EnumSet.class.isAssignableFrom(cls)) {
                adapter = new MessageItemBinding(this, type);
            } else if (Set.class.isAssignableFrom(cls)) {
                adapter = new CollectionFactory(2);
            } else if (Queue.class.isAssignableFrom(cls)) {
                adapter = new ContainerFactory(3);
            } else {
                adapter = new CollectionFactory(3);
            }
        } else if (Map.class.isAssignableFrom(cls)) {
            // ConcurrentNavigableMap must be tested before ConcurrentMap, which it extends.
            if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                adapter = new ContainerFactory(4);
            } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                adapter = new ContainerFactory(0);
            } else if (SortedMap.class.isAssignableFrom(cls)) {
                adapter = new CollectionFactory(0);
            } else if ((type instanceof ParameterizedType) && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                adapter = new ContainerFactory(1);
            } else {
                adapter = new CollectionFactory(1);
            }
        }
        if (adapter != null) {
            return adapter;
        }
        return new FallbackFactory(this, cls, type);
    }

    public final void writeDoubleField(int i, double v) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // Raw bits keep NaN payloads as they are. Double.doubleToLongBits would collapse every NaN
        // to one value.
        output.writeFixed64(i, Double.doubleToRawLongBits(v));
    }

    /**
     * Unlike the other writers, this one takes the value before the field number.
     */
    public final void writeFloatField(float v, int i) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeFixed32(i, Float.floatToRawIntBits(v));
    }

    public final void writeUInt64Field(int i, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(i, value);
    }

    /**
     * Enum numbers are written with the same call as writeInt32Field.
     */
    public final void writeEnumField(int i, int i5) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(i, i5);
    }

    @Override
    public final String toString() {
        // Only kind 23 holds a Map whose contents are shown. Other kinds use Object's default
        // identity string.
        switch (this.kind) {
            case 23:
                return ((Map) this.target).toString();
            default:
                return super.toString();
        }
    }

    public final void writeInt32Field(int i, int i8) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(i, i8);
    }

    public final void writeBoolField(int i, boolean z) throws IOException {
        ((CodedOutputStream) this.target).writeBool(i, z);
    }

    public final void writeBytesField(int i, com.google.protobuf.ByteString bytes) throws IOException {
        ((CodedOutputStream) this.target).writeBytes(i, bytes);
    }

    public final void writeUInt32Field(int i, int i8) throws IOException {
        ((CodedOutputStream) this.target).writeUInt32(i, i8);
    }

    public final void writeMessageField(int i, Schema schema, Object obj) throws IOException {
        ((CodedOutputStream) this.target).writeMessage(i, (MessageLite) obj, schema);
    }

    /**
     * These three writes must stay in this order. The schema writes the message body between the
     * calls marked 3 and 4, so a group with no fields still emits both markers.
     */
    public final void writeGroupField(int i, Schema schema, Object obj) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        MessageLite message = (MessageLite) obj;
        output.writeTag(i, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(i, 4);
    }

    /**
     * Signed and unsigned fixed-width fields share one call because only the bit pattern is
     * written.
     */
    public final void writeSFixed32Field(int i, int i8) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(i, i8);
    }

    public final void writeSFixed64Field(int i, long value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(i, value);
    }

    public final void writeSInt32Field(int i, int i5) throws IOException {
        // Same ZigZag mapping on 32 bits: -1 becomes 1, 2 becomes 4, and Integer.MIN_VALUE becomes
        // -1. Using >>> instead of >> would break every negative input.
        CodedOutputStream output = (CodedOutputStream) this.target;
        // ZigZag-encodes the value.
        output.writeUInt32(i, (i5 >> 31) ^ (i5 << 1));
    }

    public final void writeFixed32Field(int i, int i8) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(i, i8);
    }

    public final void writeFixed64Field(int i, long value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(i, value);
    }

    /**
     * On API 25 and later the target is a ContentInfoImpl; below that it is a CountryItemBinding.
     * Code reading target must handle both.
     */
    public TaggedDispatcher(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 7;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoImpl(uri, clipDescription, uri2);
        } else {
            this.target = new CountryItemBinding(uri, clipDescription, uri2, 2);
        }
    }

    @Override
    public final int getTagNumber(Object obj) {
        return ((FieldEntry) obj).tagNumber;
    }

    @Override
    public final boolean isRequiredField(Object obj) {
        return ((FieldEntry) obj).required;
    }

    @Override
    public final Object get() {
        // Here the target supplies a Context. A null package name is rejected with the message
        // used for providers that are not @Nullable.
        Context context = (Context) ((ValueSource) this.target).get();
        String str = context.getPackageName();
        if (str != null) {
            return str;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Every key except "more_ad" and "message" is required. A JSONException from any read ends the
     * method. Values stored before it stay saved, later keys keep their old values, and the
     * AppLovin interstitial is not loaded.
     */
    @Override
    public final void onResponse(JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            boolean z = jSONObject2.getBoolean("ads_status");
            SplashActivity splashActivity = (SplashActivity) this.target;
            Context applicationContext = splashActivity.getApplicationContext();
            ConfigStore.putBoolean(applicationContext, "AD_STATUS", z);
            // Ad unit lists are stored as their JSON array text and are not parsed here.
            String jSONArray = jSONObject2.getJSONArray("g_banner").toString();
            SplashActivity splashActivity2 = (SplashActivity) this.target;
            Context applicationContext2 = splashActivity2.getApplicationContext();
            ConfigStore.putString(applicationContext2, "ADMOB_BANNER", jSONArray);
            String jSONArray2 = jSONObject2.getJSONArray("g_int").toString();
            SplashActivity splashActivity3 = (SplashActivity) this.target;
            Context applicationContext3 = splashActivity3.getApplicationContext();
            ConfigStore.putString(applicationContext3, "ADMOB_INTER", jSONArray2);
            String jSONArray3 = jSONObject2.getJSONArray("g_native").toString();
            SplashActivity splashActivity4 = (SplashActivity) this.target;
            Context applicationContext4 = splashActivity4.getApplicationContext();
            ConfigStore.putString(applicationContext4, "ADMOB_NATIVE", jSONArray3);
            String jSONArray4 = jSONObject2.getJSONArray("g_open").toString();
            SplashActivity splashActivity5 = (SplashActivity) this.target;
            Context applicationContext5 = splashActivity5.getApplicationContext();
            ConfigStore.putString(applicationContext5, "ADMOB_APP_OPEN", jSONArray4);
            String jSONArray5 = jSONObject2.getJSONArray("f_banner").toString();
            SplashActivity splashActivity6 = (SplashActivity) this.target;
            Context applicationContext6 = splashActivity6.getApplicationContext();
            ConfigStore.putString(applicationContext6, "FB_BANNER", jSONArray5);
            String jSONArray6 = jSONObject2.getJSONArray("f_int").toString();
            SplashActivity splashActivity7 = (SplashActivity) this.target;
            Context applicationContext7 = splashActivity7.getApplicationContext();
            ConfigStore.putString(applicationContext7, "FB_INTER", jSONArray6);
            String jSONArray7 = jSONObject2.getJSONArray("f_native").toString();
            SplashActivity splashActivity8 = (SplashActivity) this.target;
            Context applicationContext8 = splashActivity8.getApplicationContext();
            ConfigStore.putString(applicationContext8, "FB_NATIVE_MID", jSONArray7);
            String jSONArray8 = jSONObject2.getJSONArray("f_native_banner").toString();
            SplashActivity splashActivity9 = (SplashActivity) this.target;
            Context applicationContext9 = splashActivity9.getApplicationContext();
            ConfigStore.putString(applicationContext9, "FB_NATIVE_SMALL", jSONArray8);
            String jSONArray9 = jSONObject2.getJSONArray("f_app_open").toString();
            SplashActivity splashActivity10 = (SplashActivity) this.target;
            Context applicationContext10 = splashActivity10.getApplicationContext();
            ConfigStore.putString(applicationContext10, "FB_APP_OPEN", jSONArray9);
            String string = jSONObject2.getString("PrivacyPolicy");
            SplashActivity splashActivity11 = (SplashActivity) this.target;
            Context applicationContext11 = splashActivity11.getApplicationContext();
            ConfigStore.putString(applicationContext11, "APP_PRIVACY", string);
            // ads_count and ads_list_limit bypass ConfigStore and go straight into the
            // package-named preferences in mode 0.
            int i = jSONObject2.getInt("ads_count");
            Context applicationContext13 = ((SplashActivity) this.target).getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext13.getSharedPreferences(applicationContext13.getPackageName(), 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("THRESHOLD", i);
            edit.apply();
            boolean z3 = jSONObject2.getBoolean("is_facebook_first");
            Context applicationContext14 = ((SplashActivity) this.target).getApplicationContext();
            ConfigStore.putBoolean(applicationContext14, "FB_FIRST", z3);
            boolean z4 = jSONObject2.getBoolean("more_ad_status");
            Context applicationContext15 = ((SplashActivity) this.target).getApplicationContext();
            ConfigStore.putBoolean(applicationContext15, "CUSTOM_AD_ENABLE", z4);
            int i5 = jSONObject2.getInt("ads_list_limit");
            Context applicationContext17 = ((SplashActivity) this.target).getApplicationContext();
            SharedPreferences sharedPreferences2 = applicationContext17.getSharedPreferences(applicationContext17.getPackageName(), 0);
            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
            edit2.putInt("AD_LIST_LIMIT", i5);
            edit2.apply();
            String string2 = jSONObject2.getString("videos_link");
            Context applicationContext18 = ((SplashActivity) this.target).getApplicationContext();
            ConfigStore.putString(applicationContext18, "VIRAL_VIDEOS", string2);
            String string3 = jSONObject2.getString("banner_link");
            Context applicationContext19 = ((SplashActivity) this.target).getApplicationContext();
            PreferenceUtils.putString(applicationContext19, "HOW_TO_USE_BANNER_LINK", string3);
            ArrayList arrayList = new ArrayList();
            // An absent "more_ad" leaves any stored CUSTOM_AD untouched. Each entry needs all six
            // keys, or nothing from this point on is saved.
            if (jSONObject2.has("more_ad")) {
                JSONArray jSONArray10 = jSONObject2.getJSONArray("more_ad");
                for (int i6 = 0; i6 < jSONArray10.length(); i6++) {
                    JSONObject jSONObject3 = jSONArray10.getJSONObject(i6);
                    CustomAd customAd = new CustomAd();
                    customAd.icon = jSONObject3.getString("icon");
                    customAd.banner = jSONObject3.getString("banner");
                    customAd.title = jSONObject3.getString("title");
                    customAd.description = jSONObject3.getString("description");
                    customAd.buttonText = jSONObject3.getString("btn_text");
                    customAd.link = jSONObject3.getString("link");
                    arrayList.add(customAd);
                }
                SplashActivity splashActivity12 = (SplashActivity) this.target;
                ConfigStore.putString(splashActivity12, "CUSTOM_AD", new JsonParser().serialize(arrayList));
            }
            // An absent "message" leaves MESSAGE_COLLECTIONS untouched. Each entry needs both
            // "islink" and "Message".
            if (jSONObject2.has("message")) {
                JSONArray jSONArray11 = jSONObject2.getJSONArray("message");
                ArrayList arrayList2 = new ArrayList();
                int i8 = 0;
                while (i8 < jSONArray11.length()) {
                    JSONObject jSONObject4 = jSONArray11.getJSONObject(i8);
                    MessageItem messageItem = new MessageItem();
                    messageItem.isLink = jSONObject4.getBoolean("islink");
                    messageItem.text = jSONObject4.getString("Message");
                    arrayList2.add(messageItem);
                    i8++;
                }
                SplashActivity splashActivity13 = (SplashActivity) this.target;
                PreferenceUtils.putString(splashActivity13, "MESSAGE_COLLECTIONS", new JsonParser().serialize(arrayList2));
            }
            // Reached only after every read and write above has succeeded.
            AdHelper.loadAppLovinInterstitial((SplashActivity) this.target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void logFailure(RequestFailure failure) {
        failure.printStackTrace();
    }

    @Override
    public final void onDataChanged() {
        // Kind 25 expects a ChooseCountry target, and every other kind is treated as
        // ChooseYourStyleActivity. Posting defers the work to the UI thread's queue.
        switch (this.kind) {
            case 25:
                ((ChooseCountry) this.target).binding.contentView.post(new AdapterRefresh(this, 9));
                return;
            default:
                ((ChooseYourStyleActivity) this.target).binding.contentView.post(new AdapterRefresh(this, 11));
                return;
        }
    }

    // Acquires and releases the target's monitor.
    public final void syncOnTarget() {
        // The empty block still waits until no other thread holds the monitor. Acquiring it makes
        // writes made before that thread's release visible here.
        synchronized ((SyncTarget) this.target) {
        }
    }

    public TaggedDispatcher(JsonParser jsonParser) {
        this.kind = 16;
        this.target = jsonParser;
    }

    /**
     * The null check runs before anything is stored, so a null output leaves no partial state.
     */
    public TaggedDispatcher(CodedOutputStream output) {
        this.kind = 24;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.wrapper = this;
    }

    public final void showExitDialog() {
        // The target must be a GetStartActivity. Both btnExit and nativeAd must exist in
        // dialog_exit. i tracks the ID being checked, so the exception names the missing one.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog((GetStartActivity) this.target);
        View inflate = ((GetStartActivity) this.target).getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
        int i = R.id.btnExit;
        TextView textView = (TextView) ViewBinder.findChildView(R.id.btnExit, inflate);
        if (textView != null) {
            i = R.id.nativeAd;
            FrameLayout frameLayout = (FrameLayout) ViewBinder.findChildView(R.id.nativeAd, inflate);
            if (frameLayout != null) {
                // The listener and native ad are set up before show(), so the exit button works as
                // soon as the sheet appears.
                bottomSheetDialog.setContentView((ConstraintLayout) inflate);
                textView.setOnClickListener(new DialogClickListener(0, this, bottomSheetDialog));
                AdHelper.loadNativeLarge((GetStartActivity) this.target, frameLayout);
                bottomSheetDialog.create();
                bottomSheetDialog.show();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The list must be non-empty. Apart from "play_pass_subs" entries, at most one product type
     * may appear: ["inapp", "play_pass_subs"] passes, while ["inapp", "subs"] throws. A null type
     * counts as its own type.
     */
    public final void setProductList(ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            HashSet hashSet = new HashSet();
            ArrayList<ProductEntry> arrayList2 = arrayList;
            Iterator<ProductEntry> it = arrayList2.iterator();
            while (it.hasNext()) {
                ProductEntry next = it.next();
                String str = next.productType;
                if ("play_pass_subs".equals(str)) {
                    continue;
                } else {
                    hashSet.add(next.productType);
                }
            }
            if (hashSet.size() <= 1) {
                // Replaces target, so after a successful call the dispatcher no longer holds its
                // previous object.
                this.target = zzaf.zzj(arrayList);
                return;
            }
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        throw new IllegalArgumentException("Product list cannot be empty.");
    }

    /**
     * Both arguments are checked before the update is built, so nothing is offered on null input.
     * The target must be an EventChannel.
     */
    public final void submitRequest(ResultStatus status, List list) {
        Preconditions.checkNotNull(status);
        Preconditions.checkNotNull(list);
        StatusUpdate update = new StatusUpdate(status, list);
        ((EventChannel) ((EventSink) this.target)).offer(update);
    }

    public TaggedDispatcher(FieldTable fieldTable) {
        this.kind = 2;
        this.target = fieldTable;
    }

    public TaggedDispatcher(MessageBuilder source) {
        this.kind = 21;
        // The latch starts at 1. The first onFailure, or an onSuccess for a kind other than 20,
        // releases waiters; later calls change nothing.
        this.target = new CountDownLatch(1);
    }

    public TaggedDispatcher(WorkDatabase workDatabase) {
        this.kind = 13;
        Preconditions.checkParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    public TaggedDispatcher(ResultSource source) {
        this.kind = 15;
    }

    public final void writeInt64Field(int i, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(i, value);
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 20 prunes the cache. A file is deleted only if its name is absent from the list and
        // its stored version differs from the current one. With current version 5 and list ["a"],
        // "a" stays, "b" at version 5 stays, and "c" at version 4 is deleted.
        switch (this.kind) {
            case 20:
                FileCache cache = (FileCache) this.target;
                List list = (List) obj;
                // The version is read once, so every file is compared against the same value.
                int version = cache.versionSource.currentVersion();
                Iterator it = cache.listFiles().iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    if (!list.contains(file.getName())) {
                        if (FileCache.readVersion(file, true) != version) {
                            FileCache.delete(file);
                        }
                    }
                }
                return;
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }
}
