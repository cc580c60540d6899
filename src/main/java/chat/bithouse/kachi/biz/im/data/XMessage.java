/*
 * Turns raw chat payloads into typed message objects for the IM layer, both from JSON custom data
 * and from Tencent IM V2TIMMessage instances, and builds outgoing text, custom and image messages
 * locally. Incoming SDK messages go through fromTimMessage, which, for custom elements, hands the
 * decoded bytes to parse to choose a subclass by the numeric "type" field. The factory methods
 * fill the same shared public fields (recipient ids, read receipt flag, status, time, source) that
 * the chat UI reads. Identity is defined by conversation, recipient and msgId, and copy gives a
 * shallow clone for edits that must not touch the original.
 */
package chat.bithouse.kachi.biz.im.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.data.ImageParam;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.GalleryUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.lib.utils.MD5Utils;

import com.galbedex.bean.MediaBean;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TaggedListener;

/**
 * Numeric message kind; the factories and parse use 1 for text, 3 for image and 4 for sound, and
 * the custom range listed in parse for card-like messages.
 */
public abstract class XMessage implements Serializable, Cloneable {
    public int type;

    public String msgId;
    public boolean conversationType;
    public String userId = "";
    public String groupId = "";
    public int sendStatus;
    public int readStatus;
    public int errorCode;
    public String errorMessage;
    public boolean showTime;
    public long messageTime;
    public boolean selfSend = true;
    public boolean isRecalled = false;
    public boolean isEdited = false;
    public boolean isTop = false;
    public String source = "";

    public Boolean isNeedReadReceipt = false;
    public Boolean isPeerRead = false;
    public V2TIMMessage timMessage;

    /**
     * Reads a JSON object with optional "type", "text", "extends" and "keywords" fields; a missing
     * type reads as 0 and falls to UnknownMessage. Malformed JSON is swallowed and null is
     * returned, so callers must null-check. Example: {"type":524,"extends":"…"} builds a
     * PrivateCardMessage whose text is its own displayText rather than the "text" field.
     */
    public static XMessage parse(String data) {
        XMessage xMessage = null;
        try {
            JSONObject json = new JSONObject(data);
            int type = json.optInt("type");
            String text = json.optString("text");
            String extends_ = json.optString("extends");
            JSONArray jsonArray = json.optJSONArray("keywords");
            ArrayList<String> keywords = null;
            // keywords stays null, not empty, when the array is absent or has no entries; only the
            // tip-error branch stores it.
            int size = jsonArray != null ? jsonArray.length() : 0;
            if (size > 0) {
                keywords = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    keywords.add(jsonArray.optString(i));
                }
            }

            switch (type) {
                case 1:
                case 101:
                    TextMessage textMessage = new TextMessage();
                    textMessage.text = text;
                    xMessage = textMessage;
                    break;
                case 21:
                case 23:
                    TipErrorMessage errorMessage = new TipErrorMessage();
                    errorMessage.text = text;
                    errorMessage.keywords = keywords;
                    xMessage = errorMessage;
                    break;
                case 20:
                    TipLinkMessage tipLinkMessage = new TipLinkMessage();
                    tipLinkMessage.text = text;
                    xMessage = tipLinkMessage;
                    break;
                case 194:
                case 257:
                case 263:
                case 500:
                case 501:
                case 502:
                case 503:
                case 505:
                case 506:
                case 507:
                case 508:
                case 509:
                case 510:
                case 511:
                case 512:
                case 513:
                case 515:
                case 516:
                case 520:
                case 521:
                case 522:
                case 702:
                case 1000003:
                    CustomMessage customMessage = new CustomMessage();
                    customMessage.data = data;
                    customMessage.text = text;
                    customMessage.extendsData = extends_;
                    // The card holders (room invite, moment, intimate, snapshot) read it as customData.
                    customMessage.customData = extends_;
                    xMessage = customMessage;
                    break;
                case 524:
                    PrivateCardMessage privateCardMessage = new PrivateCardMessage(extends_);
                    privateCardMessage.data = data;
                    privateCardMessage.extendsData = extends_;
                    privateCardMessage.text = privateCardMessage.displayText;
                    xMessage = privateCardMessage;
                    break;
                default:
                    UnknownMessage unknownMessage = new UnknownMessage();
                    xMessage = unknownMessage;
            }

            // Every branch assigns xMessage, so the parsed type is always copied onto the result,
            // including unknown codes.
            xMessage.type = type;
        } catch (Exception e) {
            e.toString();
        }
        return xMessage;
    }

    /**
     * If both userId and groupId are non-empty, the group branch runs last and turns read receipts
     * off, so group settings win. The earlier local-clock time is replaced by the server time,
     * which is the value the message keeps.
     */
    public static TextMessage createTextMessage(String userId, String groupId, String text) {
        TextMessage textMessage = new TextMessage();
        BizUtils.getNickname();
        BizUtils.getAvatar();
        BizUtils.getUserGender();
        BizUtils.getUid();
        if (!TextUtils.isEmpty(userId)) {
            textMessage.userId = userId;
            textMessage.isNeedReadReceipt = true;
        }

        if (!TextUtils.isEmpty(groupId)) {
            textMessage.groupId = groupId;
            textMessage.isNeedReadReceipt = false;
        }

        textMessage.conversationType = true;
        textMessage.messageTime = System.currentTimeMillis();
        textMessage.text = text;
        textMessage.type = 1;
        textMessage.readStatus = 1;
        textMessage.sendStatus = 1;
        textMessage.messageTime = BizUtils.getServerTime();
        textMessage.source = "normal";

        return textMessage;
    }

    /**
     * Stores the caller's string as the raw data payload, not as text, and always sets type 1;
     * only userId can be applied, since no group id is passed in.
     */
    public static CustomMessage createCustomMessage(String userId, String text) {
        CustomMessage customMessage = new CustomMessage();
        BizUtils.getNickname();
        BizUtils.getAvatar();
        BizUtils.getUserGender();
        BizUtils.getUid();
        if (!TextUtils.isEmpty(userId)) {
            customMessage.userId = userId;
            customMessage.isNeedReadReceipt = true;
        }

        if (!TextUtils.isEmpty(null)) {
            customMessage.groupId = null;
            customMessage.isNeedReadReceipt = false;
        }

        customMessage.conversationType = true;
        customMessage.messageTime = System.currentTimeMillis();
        customMessage.data = text;
        customMessage.type = 1;
        customMessage.readStatus = 1;
        customMessage.sendStatus = 1;
        customMessage.messageTime = BizUtils.getServerTime();
        customMessage.source = "normal";

        return customMessage;
    }

    /**
     * Builds a 300 px wide JPEG thumbnail of the local image, then a compressed copy for upload,
     * and fills an ImageMessage with both. delayed is added to the server time so that several
     * images sent together get distinct, ordered times.
     */
    public static ImageMessage createImageMessage(String userId, String groupId, MediaBean video, int delayed) {
        ImageParam imageBean = null;
        String url = video.getPath();

        // Serialises thumbnail work on the shared gallery helpers; two calls for the same path
        // would write the same MD5-named file.
        synchronized (GalleryUtils.class) {
            int degree = GalleryUtils.readRotation(url);
            // Thumbnail is scaled to a fixed width of 300 px, keeping the aspect ratio
            int maxWidth = 300;
            int maxHeight = maxWidth;
            BitmapFactory.Options boundsOps = new BitmapFactory.Options();
            boundsOps.inJustDecodeBounds = true;
            // Decodes bounds only, without pixels, to read the source size cheaply; unreadable
            // files leave outWidth or outHeight at zero or below.
            BitmapFactory.decodeFile(url, boundsOps);

            // Single-pass loop used so each failure can break out with a fallback ImageParam
            // carrying an empty data string.
            do {
                if (boundsOps.outWidth <= 0 || boundsOps.outHeight <= 0) {
                    imageBean = new ImageParam("", maxWidth, maxHeight);
                    break;
                }
                // Height keeps the source aspect ratio: a 1200x1600 source gives 300 / 1200 * 1600
                // = 400, so the target is 300x400.
                maxHeight = (int) ((double) maxWidth / boundsOps.outWidth * boundsOps.outHeight);
                String outputDir = GalleryUtils.getGalleryDir();
                String fileName = MD5Utils.md5(url);
                String imgSavePath = outputDir + fileName + ".jpg";
                Bitmap sourceBitmap = GalleryUtils.decodeScaledBitmap(boundsOps, url, maxWidth, maxHeight);
                if (sourceBitmap == null) {
                    imageBean = new ImageParam("", maxWidth, maxHeight);
                    break;
                }
                Bitmap bitmap = GalleryUtils.rotateBitmap(sourceBitmap, degree);
                // Width and height are re-read after rotation so a rotation that swaps axes is
                // reflected in the stored thumbnail size.
                maxWidth = bitmap.getWidth();
                maxHeight = bitmap.getHeight();
                File saveFile = new File(imgSavePath);
                GalleryUtils.saveBitmap(bitmap, saveFile, 30);
                // Treats a missing file after saving as failure, keeping the computed size but no
                // thumbnail data.
                if (!saveFile.exists()) {
                    imageBean = new ImageParam("", maxWidth, maxHeight);
                    break;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("url", imgSavePath);
                    jsonObject.put("width", maxWidth);
                    jsonObject.put("height", maxHeight);
                } catch (JSONException e) {

                }
                // Thumbnail data is a JSON string holding the local path and final pixel size.
                String data = jsonObject.toString();
                imageBean = new ImageParam(data, maxWidth, maxHeight);
            } while (false);
        }

        ImageParam uploadBean = GalleryUtils.compressForUpload(video.getPath());
        ImageMessage imageMessage = new ImageMessage();
        BizUtils.getNickname();
        BizUtils.getAvatar();
        BizUtils.getUserGender();
        BizUtils.getUid();
        imageMessage.messageTime += delayed;
        if (!TextUtils.isEmpty(userId)) {
            imageMessage.userId = userId;
            imageMessage.isNeedReadReceipt = true;
        }

        if (!TextUtils.isEmpty(groupId)) {
            imageMessage.groupId = groupId;
            imageMessage.isNeedReadReceipt = false;
        }

        imageMessage.conversationType = true;
        imageMessage.readStatus = 1;
        imageMessage.sendStatus = 1;
        imageMessage.messageTime = System.currentTimeMillis();
        imageMessage.originUrl = video.getPath();
        // The thumbnail fields come from imageBean, which on failure holds an empty data string
        // together with the fallback size.
        imageMessage.thumbUrl = imageBean.url;
        imageMessage.thumbWidth = imageBean.kind;
        imageMessage.thumbHeight = imageBean.size;
        imageMessage.uploadUrl = uploadBean.url;
        imageMessage.type = 3;
        imageMessage.text = StringUtils.getString(R.string.xiaoxi_tupian_tishi);
        imageMessage.messageTime = BizUtils.getServerTime() + delayed;
        imageMessage.source = "normal";

        return imageMessage;
    }

    /**
     * Maps an SDK message to a subclass by element type, then copies the common SDK fields onto
     * it. Returns null only when a custom element's payload cannot be parsed, since the common
     * fields are skipped for a null result.
     */
    public static XMessage fromTimMessage(V2TIMMessage v2Message) {
        XMessage xMessage = null;
        int type = v2Message.getElemType();
        switch (type) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                TextMessage textMessage = new TextMessage();
                xMessage = textMessage;
                ((TextMessage) xMessage).type = 1;
                ((TextMessage) xMessage).text = v2Message.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                try {
                    byte[] data = v2Message.getCustomElem().getData();
                    // Decodes the bytes with the platform default charset before JSON parsing.
                    xMessage = XMessage.parse(new String(data));
                } catch (Exception e) {

                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                try {
                    TipErrorMessage tipErrorMessage = new TipErrorMessage();
                    xMessage = tipErrorMessage;
                    ((TipErrorMessage) xMessage).type = 21;
                    ((TipErrorMessage) xMessage).text = TUIGroupUtils.createGroupTipsMessageInfo(v2Message, BizUtils.app);
                } catch (Exception e) {
                    e.toString();
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                ImageMessage imageMessage = new ImageMessage();
                xMessage = imageMessage;
                xMessage.type = 3;
                try {
                    String imgUrl = null;
                    V2TIMImageElem imageElem = v2Message.getImageElem();
                    List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
                    // Null entries are skipped; the first UUID and the first non-empty URL found
                    // are kept as fallbacks for a list that has no thumb or origin entry.
                    for (V2TIMImageElem.V2TIMImage timImage : imageList) {
                        if (timImage == null) continue;
                        if (TextUtils.isEmpty(((ImageMessage) xMessage).uuid)) {
                            ((ImageMessage) xMessage).uuid = timImage.getUUID();
                        }

                        if (TextUtils.isEmpty(imgUrl)) {
                            imgUrl = timImage.getUrl();
                        }

                        if (timImage.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                            ((ImageMessage) xMessage).thumbUrl = timImage.getUrl();
                            ((ImageMessage) xMessage).thumbWidth = timImage.getWidth();
                            ((ImageMessage) xMessage).thumbHeight = timImage.getHeight();
                        } else if (timImage.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                            ((ImageMessage) xMessage).originUrl = timImage.getUrl();
                        }
                    }
                    // If no origin or thumb image was present, both fall back to the first
                    // available URL, so a single-image list fills both fields.
                    if (TextUtils.isEmpty(((ImageMessage) xMessage).originUrl)) {
                        ((ImageMessage) xMessage).originUrl = imgUrl;
                    }
                    if (TextUtils.isEmpty(((ImageMessage) xMessage).thumbUrl)) {
                        ((ImageMessage) xMessage).thumbUrl = imgUrl;
                    }
                } catch (Exception e) {
                    e.toString();
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                SoundMessage soundMessage = new SoundMessage();
                xMessage = soundMessage;
                ((SoundMessage) xMessage).type = 4;
                try {
                    V2TIMSoundElem soundElem = v2Message.getSoundElem();
                    ((SoundMessage) xMessage).soundElem = soundElem;
                    ((SoundMessage) xMessage).loadSound();
                } catch (Exception e) {
                    e.toString();
                }
                break;
            default:
                UnknownMessage unknownMessage = new UnknownMessage();
                xMessage = unknownMessage;
                break;
        }

        if (xMessage != null) {
            xMessage.msgId = v2Message.getMsgID();
            xMessage.conversationType = true;
            // The message counts as self-sent only when the SDK sender equals the logged-in uid.
            xMessage.selfSend = TextUtils.equals(v2Message.getSender(), BizUtils.getUid());
            xMessage.userId = v2Message.getUserID();
            xMessage.groupId = v2Message.getGroupID();
            // SDK timestamps are in seconds; multiplying by 1000 gives the millisecond scale used
            // by the local factories.
            xMessage.messageTime = v2Message.getTimestamp() * 1000;
            xMessage.sendStatus = v2Message.getStatus();
            xMessage.readStatus = v2Message.isRead() ? 1 : 0;
            xMessage.isNeedReadReceipt = v2Message.isNeedReadReceipt();
            xMessage.isPeerRead = v2Message.isPeerRead();
            xMessage.timMessage = v2Message;
        }
        return xMessage;
    }

    /**
     * Field-by-field shallow copy from Object.clone, so timMessage and other object fields are
     * shared with the original. The class is Cloneable, so the catch branch is not expected to
     * run.
     */
    public final XMessage copy() {
        XMessage result = null;
        try {
            result = (XMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            TaggedListener.throwAssertion(e);
            return null;
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof XMessage) {
            XMessage other = (XMessage) obj;
            // Equal only when the same conversation kind and the same non-empty userId or groupId
            // match, and msgId matches too. Two messages with empty userId and groupId are never
            // equal, even with the same msgId.
            boolean ret = (!TextUtils.isEmpty(userId) && userId.equals(other.userId)
                    || (!TextUtils.isEmpty(groupId) && groupId.equals(other.groupId)))
                    && conversationType == other.conversationType;

            ret = ret && TextUtils.equals(msgId, other.msgId);
            return ret;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only msgId and conversationType, both of which equal messages share, so the
        // equals/hashCode contract holds.
        return (msgId != null ? msgId.hashCode() : 0) * 31 + (conversationType ? 1 : 0);
    }

    @Override
    public String toString() {
        return "XMessage{" +
                "msgId='" + msgId + '\'' +
                ", type=" + type +
                ", readStatus=" + readStatus +
                ", conversationType=" + (conversationType ? 1 : 0) +
                ", userId='" + userId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", sendStatus=" + sendStatus +
                ", errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", showTime=" + showTime +
                ", mTime=" + messageTime +
                ", selfSend=" + selfSend +
                ", source='" + source + '\'' +
                ", isNeedReadReceipt=" + isNeedReadReceipt +
                ", isPeerRead=" + isPeerRead +
                ", timMessage=" + timMessage +
                '}';
    }
}
