/*
 * One class whose behaviour depends on kind and on the object held in target. An instance may
 * write protobuf fields through a CodedOutputStream, choose an object factory for a TypeToken, or
 * store remote ad settings from a JSON response. Others show an exit sheet, validate a product
 * list, or release a latch when a task finishes. Each method casts target to the type it needs, so
 * calling a method on an instance built for another role throws ClassCastException. Kind is fixed
 * by the constructor, and only toString, onDataChanged and onSuccess branch on it.
 */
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
     * Holds the role-specific object that each method casts. Constructors set it, and
     * setProductList replaces it.
     */
    public Object target;

    /**
     * General constructor in which the caller picks both values; PermissionsContract, for example,
     * passes a permission map with kind 0.
     */
    public TaggedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The encoded value is then written as an unsigned varint, so small magnitudes of either sign
     * stay short.
     */
    public final void writeSInt64Field(int fieldNumber, long value) throws IOException {
        // The shift must stay arithmetic (>>) so a negative value gets an all-ones mask: -1
        // becomes 1, 1 becomes 2, -2 becomes 3, and Long.MIN_VALUE becomes -1, the largest
        // unsigned value.
        // ZigZag-encodes the value.
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
    }

    @Override
    public final void logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void reportResult(int code, Object data) {
        ViewBinder.defaultCallback.reportResult(code, data);
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Chooses how to create instances of the token's type. A no-argument constructor wins first,
     * then a factory picked by collection or map interface, and FallbackFactory handles everything
     * else.
     */
    public final InstanceFactory createAdapter(TypeToken typeToken) {
        Type type = typeToken.getType();
        // Both lookups in the target map only go through MessageFormatter.verify; their results
        // are not used further here.
        MessageFormatter.verify(((Map) this.target).get(type));
        Class cls = typeToken.getRawType();
        MessageFormatter.verify(((Map) this.target).get(cls));
        InstanceFactory adapter = null;
        AdItemBinding defaultConstructor = null;
        try {
            // With no parameter types this finds only a no-argument constructor. If there is none,
            // NoSuchMethodException is swallowed so the interface checks below run.
            Constructor declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
            // Making the constructor accessible lets private and package-private no-argument
            // constructors be invoked.
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            defaultConstructor = new AdItemBinding(this, declaredConstructor);
        } catch (NoSuchMethodException unused) {
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        // Order matters: SortedSet and EnumSet are tested before Set, and Set before Queue. For
        // example, a TreeSet gets ContainerFactory(2), a HashSet gets CollectionFactory(2), and an
        // ArrayList falls through to CollectionFactory(3).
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
            // ConcurrentNavigableMap is tested before ConcurrentMap because it extends it;
            // otherwise it would take the ConcurrentMap branch.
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
        // Reached only for types that lack a no-argument constructor and are neither a Collection
        // nor a Map, since those two branches always assign an adapter.
        return new FallbackFactory(this, cls, type);
    }

    /**
     * Writes the double's exact bits, NaN payloads included, as a fixed 8-byte field.
     */
    public final void writeDoubleField(int fieldNumber, double v) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, Double.doubleToRawLongBits(v));
    }

    /**
     * Unlike the other writers, this one takes the value first and the field number second.
     */
    public final void writeFloatField(float v, int fieldNumber) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, Float.floatToRawIntBits(v));
    }

    public final void writeUInt64Field(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value);
    }

    public final void writeEnumField(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(fieldNumber, value);
    }

    @Override
    public final String toString() {
        // Only kind 23 shows its Map's contents; every other kind, kind 0 whose target is also a
        // Map included, gives Object's identity string.
        switch (this.kind) {
            case 23:
                return ((Map) this.target).toString();
            default:
                return super.toString();
        }
    }

    public final void writeInt32Field(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(fieldNumber, value);
    }

    public final void writeBoolField(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) this.target).writeBool(fieldNumber, value);
    }

    /**
     * ByteString is written with the stream's length-delimited bytes writer.
     */
    public final void writeBytesField(int fieldNumber, com.google.protobuf.ByteString bytes) throws IOException {
        ((CodedOutputStream) this.target).writeBytes(fieldNumber, bytes);
    }

    public final void writeUInt32Field(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt32(fieldNumber, value);
    }

    public final void writeMessageField(int fieldNumber, Schema schema, Object message) throws IOException {
        ((CodedOutputStream) this.target).writeMessage(fieldNumber, (MessageLite) message, schema);
    }

    /**
     * A group is framed by a start-group tag (wire type 3) and an end-group tag (wire type 4) with
     * the same field number. The schema writes the body through output.wrapper, which the
     * CodedOutputStream constructor below sets to the dispatcher that wraps this stream.
     */
    public final void writeGroupField(int fieldNumber, Schema schema, Object obj) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        MessageLite message = (MessageLite) obj;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public final void writeSFixed32Field(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64Field(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, value);
    }

    public final void writeSInt32Field(int fieldNumber, int value) throws IOException {
        // Same ZigZag mapping on 32 bits: -1 becomes 1, 2 becomes 4, and Integer.MIN_VALUE becomes
        // -1. Using >>> instead of >> would break every negative input.
        // ZigZag-encodes the value.
        ((CodedOutputStream) this.target).writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
    }

    public final void writeFixed32Field(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64Field(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, value);
    }

    /**
     * Kind 7 picks the content holder by API level: from API 25 (N_MR1) it uses ContentInfoImpl,
     * and below that CountryItemBinding with selector 2.
     */
    public TaggedDispatcher(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 7;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new ContentInfoImpl(contentUri, clipDescription, linkUri);
        } else {
            this.target = new CountryItemBinding(contentUri, clipDescription, linkUri, 2);
        }
    }

    @Override
    public final int getTagNumber(Object field) {
        // The field must be a FieldEntry; its tag number is read directly with no lookup.
        return ((FieldEntry) field).tagNumber;
    }

    @Override
    public final boolean isRequiredField(Object field) {
        return ((FieldEntry) field).required;
    }

    /**
     * Returns the package name of the Context supplied by the ValueSource. A null name throws
     * instead of being returned.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((ValueSource) this.target).get();
        String packageName = context.getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Copies the remote settings in data into local storage, with target being the
        // SplashActivity. A missing or mistyped key throws JSONException at that point, which is
        // caught and printed. Settings read before it stay stored, later ones are not written, and
        // the interstitial load is skipped.
        try {
            JSONObject data = response.getJSONObject("data");
            boolean adsStatus = data.getBoolean("ads_status");
            ConfigStore.putBoolean(((SplashActivity) this.target).getApplicationContext(), "AD_STATUS", adsStatus);
            // Each ad unit id array is stored as its JSON text, not parsed into separate values.
            String admobBannerIds = data.getJSONArray("g_banner").toString();
            ConfigStore.putString(((SplashActivity) this.target).getApplicationContext(), "ADMOB_BANNER", admobBannerIds);
            String admobInterIds = data.getJSONArray("g_int").toString();
            ConfigStore.putString(((SplashActivity) this.target).getApplicationContext(), "ADMOB_INTER", admobInterIds);
            String admobNativeIds = data.getJSONArray("g_native").toString();
            ConfigStore.putString(((SplashActivity) this.target).getApplicationContext(), "ADMOB_NATIVE", admobNativeIds);
            String admobAppOpenIds = data.getJSONArray("g_open").toString();
            ConfigStore.putString(((SplashActivity) this.target).getApplicationContext(), "ADMOB_APP_OPEN", admobAppOpenIds);
            String fbBannerIds = data.getJSONArray("f_banner").toString();
            ConfigStore.putString(((SplashActivity) this.target).getApplicationContext(), "FB_BANNER", fbBannerIds);
            String fbInterIds = data.getJSONArray("f_int").toString();
            ConfigStore.putString(((SplashActivity) this.target).getApplicationContext(), "FB_INTER", fbInterIds);
            String fbNativeIds = data.getJSONArray("f_native").toString();
            ConfigStore.putString(((SplashActivity) this.target).getApplicationContext(), "FB_NATIVE_MID", fbNativeIds);
            String fbNativeSmallIds = data.getJSONArray("f_native_banner").toString();
            ConfigStore.putString(((SplashActivity) this.target).getApplicationContext(), "FB_NATIVE_SMALL", fbNativeSmallIds);
            String fbAppOpenIds = data.getJSONArray("f_app_open").toString();
            ConfigStore.putString(((SplashActivity) this.target).getApplicationContext(), "FB_APP_OPEN", fbAppOpenIds);
            String privacyPolicy = data.getString("PrivacyPolicy");
            ConfigStore.putString(((SplashActivity) this.target).getApplicationContext(), "APP_PRIVACY", privacyPolicy);
            // ads_count and ads_list_limit bypass ConfigStore and go straight into the
            // package-named preferences (MODE_PRIVATE).
            int adsCount = data.getInt("ads_count");
            Context thresholdPrefsContext = ((SplashActivity) this.target).getApplicationContext();
            SharedPreferences.Editor thresholdEditor = thresholdPrefsContext.getSharedPreferences(thresholdPrefsContext.getPackageName(), Context.MODE_PRIVATE).edit();
            thresholdEditor.putInt("THRESHOLD", adsCount);
            thresholdEditor.apply();
            boolean facebookFirst = data.getBoolean("is_facebook_first");
            ConfigStore.putBoolean(((SplashActivity) this.target).getApplicationContext(), "FB_FIRST", facebookFirst);
            boolean customAdEnabled = data.getBoolean("more_ad_status");
            ConfigStore.putBoolean(((SplashActivity) this.target).getApplicationContext(), "CUSTOM_AD_ENABLE", customAdEnabled);
            int adsListLimit = data.getInt("ads_list_limit");
            Context limitPrefsContext = ((SplashActivity) this.target).getApplicationContext();
            SharedPreferences.Editor limitEditor = limitPrefsContext.getSharedPreferences(limitPrefsContext.getPackageName(), Context.MODE_PRIVATE).edit();
            limitEditor.putInt("AD_LIST_LIMIT", adsListLimit);
            limitEditor.apply();
            String videosLink = data.getString("videos_link");
            ConfigStore.putString(((SplashActivity) this.target).getApplicationContext(), "VIRAL_VIDEOS", videosLink);
            String bannerLink = data.getString("banner_link");
            PreferenceUtils.putString(((SplashActivity) this.target).getApplicationContext(), "HOW_TO_USE_BANNER_LINK", bannerLink);
            ArrayList customAds = new ArrayList();
            // more_ad and message are optional, and when absent their stored values are left as
            // they were.
            if (data.has("more_ad")) {
                JSONArray moreAds = data.getJSONArray("more_ad");
                // Every entry needs all six string keys, or the whole remaining import stops at
                // that entry.
                for (int index = 0; index < moreAds.length(); index++) {
                    JSONObject adJson = moreAds.getJSONObject(index);
                    CustomAd customAd = new CustomAd();
                    customAd.icon = adJson.getString("icon");
                    customAd.banner = adJson.getString("banner");
                    customAd.title = adJson.getString("title");
                    customAd.description = adJson.getString("description");
                    customAd.buttonText = adJson.getString("btn_text");
                    customAd.link = adJson.getString("link");
                    customAds.add(customAd);
                }
                ConfigStore.putString((SplashActivity) this.target, "CUSTOM_AD", new JsonParser().serialize(customAds));
            }
            if (data.has("message")) {
                JSONArray messages = data.getJSONArray("message");
                ArrayList messageItems = new ArrayList();
                int index = 0;
                while (index < messages.length()) {
                    JSONObject messageJson = messages.getJSONObject(index);
                    MessageItem messageItem = new MessageItem();
                    messageItem.isLink = messageJson.getBoolean("islink");
                    messageItem.text = messageJson.getString("Message");
                    messageItems.add(messageItem);
                    index++;
                }
                // The message list is serialized with JsonParser and stored through
                // PreferenceUtils, not ConfigStore.
                PreferenceUtils.putString((SplashActivity) this.target, "MESSAGE_COLLECTIONS", new JsonParser().serialize(messageItems));
            }
            // Runs only when every read above succeeded.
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
        // Kind 25 expects a ChooseCountry target, and any other kind expects a
        // ChooseYourStyleActivity. The refresh is posted to the content view, so it runs later on
        // that view's queue rather than inside this call.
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
        // Blocks until no other thread holds that lock. Nothing runs while it is held.
        synchronized ((SyncTarget) this.target) {
        }
    }

    /**
     * Kind 16 holds the JsonParser as its target.
     */
    public TaggedDispatcher(JsonParser jsonParser) {
        this.kind = 16;
        this.target = jsonParser;
    }

    /**
     * Kind 24 links the stream back to this dispatcher through output.wrapper, which
     * writeGroupField relies on. A null stream throws before either field changes.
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
        // dialog_exit. missingId is the ID being checked, so the exception names the missing one.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog((GetStartActivity) this.target);
        View sheetView = ((GetStartActivity) this.target).getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
        int missingId = R.id.btnExit;
        TextView exitButton = (TextView) ViewBinder.findChildView(R.id.btnExit, sheetView);
        if (exitButton != null) {
            missingId = R.id.nativeAd;
            FrameLayout nativeAdContainer = (FrameLayout) ViewBinder.findChildView(R.id.nativeAd, sheetView);
            if (nativeAdContainer != null) {
                bottomSheetDialog.setContentView(sheetView);
                exitButton.setOnClickListener(new DialogClickListener(0, this, bottomSheetDialog));
                // The native ad is requested into the container before the sheet is created and
                // shown.
                AdHelper.loadNativeLarge((GetStartActivity) this.target, nativeAdContainer);
                bottomSheetDialog.create();
                bottomSheetDialog.show();
                return;
            }
        }
        // Reached when either lookup fails. getResourceName turns the id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(sheetView.getResources().getResourceName(missingId)));
    }

    /**
     * Requires a non-empty list whose entries, apart from play_pass_subs, share one productType.
     * For example, [subs, play_pass_subs, subs] passes and [inapp, subs] throws. A list made only
     * of play_pass_subs leaves the set empty and also passes.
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
                // On success target is replaced by the result of zzaf.zzj for the list.
                this.target = zzaf.zzj(arrayList);
                return;
            }
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        throw new IllegalArgumentException("Product list cannot be empty.");
    }

    public final void submitRequest(ResultStatus status, List list) {
        // Both arguments are checked before the StatusUpdate is built and offered to the
        // EventChannel held in target.
        Preconditions.checkNotNull(status);
        Preconditions.checkNotNull(list);
        StatusUpdate update = new StatusUpdate(status, list);
        ((EventChannel) this.target).offer(update);
    }

    /**
     * Kind 2 holds a FieldTable as its target.
     */
    public TaggedDispatcher(FieldTable fieldTable) {
        this.kind = 2;
        this.target = fieldTable;
    }

    /**
     * Kind 21 ignores the builder and holds a fresh one-count latch. The first onSuccess or
     * onFailure releases its waiters, and later calls change nothing.
     */
    public TaggedDispatcher(MessageBuilder source) {
        this.kind = 21;
        this.target = new CountDownLatch(1);
    }

    public TaggedDispatcher(WorkDatabase workDatabase) {
        // Kind 13 checks that the WorkDatabase is non-null before storing it.
        this.kind = 13;
        Preconditions.checkParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    public TaggedDispatcher(ResultSource source) {
        // Kind 15 ignores the source and leaves target null.
        this.kind = 15;
    }

    /**
     * Int64 uses the same unsigned varint writer as uint64 because the two's-complement bits are
     * identical. A negative value is therefore written as a large unsigned number.
     */
    public final void writeInt64Field(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value);
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            // Kind 20 prunes the file cache, with result as the list of names to keep. An unlisted
            // file is deleted only if its stored version differs from the current one. For
            // example, with current version 3 and keep [a], file b at version 2 is deleted and
            // file c at version 3 stays.
            case 20:
                FileCache cache = (FileCache) this.target;
                List keptNames = (List) result;
                int version = cache.versionSource.currentVersion();
                Iterator it = cache.listFiles().iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    if (!keptNames.contains(file.getName())) {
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
