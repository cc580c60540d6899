/*
 * Holds one tag's state for a tagging widget, carries it across Android components as a
 * Parcelable, and builds the label text that is shown for it. Identity rests on the text: equals
 * and hashCode compare non-empty texts and fall back to object identity, while compareTo orders by
 * text and treats a missing text as equal to anything. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. toSimpleTag reduces a tag to text and kind, for
 * value comparison that also tells apart tags of different kinds.
 */
package chat.bithouse.kachi.biz.baseui.widget.tagging.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.utils.NumberUtils;

public class Tag implements Parcelable, Comparable<Tag> {
    public int position;
    public String text;
    public boolean edit;
    public boolean selected;
    public String sex;
    /**
     * Number of uses behind the tag; getLabel shows it as a suffix only when it is above 0 and
     * enableTagSuffixCount is set.
     */
    public long count;
    public int type;
    public int marked;
    public boolean enableTagSuffixCount;
    public boolean isShowNumberText;
    public boolean isSelectedListItem;
    public boolean add;
    /**
     * Defaults to true for every constructor except Tag(String, boolean); the Parcel constructor
     * overwrites it with the parcelled value.
     */
    public boolean isOfficial = true;
    public int isFirstAddImpression;
    public boolean isUpdateVoiceResult;
    public boolean isMe;
    /**
     * Not written to the Parcel nor copied by the copy constructor, so it is null after either.
     */
    public Object extra;
    public int kind;


    /**
     * Each constructor sets the same defaults for marked, the suffix and list flags, and the
     * impression and voice fields, and then applies its own arguments.
     */
    public Tag(int position, String text, boolean edit, boolean selected) {
        this.marked = 0;
        this.enableTagSuffixCount = false;
        this.isShowNumberText = false;
        this.isSelectedListItem = false;
        this.isFirstAddImpression = 0;
        this.isUpdateVoiceResult = false;
        this.position = position;
        this.text = text;
        this.edit = edit;
        this.selected = selected;
    }

    public Tag(int position, String text, boolean edit, boolean selected, boolean add) {
        this.marked = 0;
        this.enableTagSuffixCount = false;
        this.isShowNumberText = false;
        this.isSelectedListItem = false;
        this.isFirstAddImpression = 0;
        this.isUpdateVoiceResult = false;
        this.position = position;
        this.text = text;
        this.edit = edit;
        this.selected = selected;
        this.add = add;
    }

    public Tag(int position, String text, boolean edit, boolean selected, String sex) {
        this.marked = 0;
        this.enableTagSuffixCount = false;
        this.isShowNumberText = false;
        this.isSelectedListItem = false;
        this.isFirstAddImpression = 0;
        this.isUpdateVoiceResult = false;
        this.position = position;
        this.text = text;
        this.edit = edit;
        this.selected = selected;
        this.sex = sex;
    }

    public Tag(String text, int position) {
        this.marked = 0;
        this.enableTagSuffixCount = false;
        this.isShowNumberText = false;
        this.isSelectedListItem = false;
        this.isFirstAddImpression = 0;
        this.isUpdateVoiceResult = false;
        this.text = text;
        this.position = position;
    }

    public Tag(String text) {
        this.marked = 0;
        this.enableTagSuffixCount = false;
        this.isShowNumberText = false;
        this.isSelectedListItem = false;
        this.isFirstAddImpression = 0;
        this.isUpdateVoiceResult = false;
        this.text = text;
    }

    public Tag(String text, boolean isOfficial) {
        this.marked = 0;
        this.enableTagSuffixCount = false;
        this.isShowNumberText = false;
        this.isSelectedListItem = false;
        this.isFirstAddImpression = 0;
        this.isUpdateVoiceResult = false;
        this.text = text;
        this.isOfficial = isOfficial;
    }

    /**
     * tagName becomes text, so equality and ordering of this tag use it.
     */
    public Tag(String tagName, boolean isUpdateVoiceResult, int kind) {
        this.marked = 0;
        this.enableTagSuffixCount = false;
        this.isShowNumberText = false;
        this.isSelectedListItem = false;
        this.isFirstAddImpression = 0;
        this.text = tagName;
        this.isUpdateVoiceResult = isUpdateVoiceResult;
        this.kind = kind;
    }

    public Tag() {
        this.marked = 0;
        this.enableTagSuffixCount = false;
        this.isShowNumberText = false;
        this.isSelectedListItem = false;
        this.isFirstAddImpression = 0;
        this.isUpdateVoiceResult = false;
    }

    /**
     * Reads values in the same order as writeToParcel; isShowNumberText, isSelectedListItem, isMe
     * and extra are not in the Parcel, so they keep their defaults.
     */
    public Tag(Parcel in) {
        this.marked = 0;
        this.enableTagSuffixCount = false;
        this.isShowNumberText = false;
        this.isSelectedListItem = false;
        this.isFirstAddImpression = 0;
        this.isUpdateVoiceResult = false;
        this.position = in.readInt();
        this.text = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false.
        this.edit = (in.readByte() != 0);
        this.selected = (in.readByte() != 0);
        this.sex = in.readString();
        this.add = (in.readByte() != 0);
        this.count = in.readLong();
        this.type = in.readInt();
        this.marked = in.readInt();
        this.enableTagSuffixCount = (in.readByte() != 0);
        this.isOfficial = (in.readByte() != 0);
        this.kind = in.readInt();
        this.isFirstAddImpression = in.readInt();
        this.isUpdateVoiceResult = (in.readByte() != 0);
    }


    /**
     * Copies position, text, edit, selected, count, kind, type and the impression and voice
     * fields; sex, add, marked and the suffix flags keep constructor defaults, and isOfficial
     * stays true.
     */
    public Tag(Tag other) {
        this.marked = 0;
        this.enableTagSuffixCount = false;
        this.isShowNumberText = false;
        this.isSelectedListItem = false;
        this.isFirstAddImpression = 0;
        this.isUpdateVoiceResult = false;
        this.position = other.position;
        this.text = other.text;
        this.edit = other.edit;
        this.selected = other.selected;
        this.count = other.count;
        this.kind = other.kind;
        this.type = other.type;
        this.isFirstAddImpression = other.isFirstAddImpression;
        this.isUpdateVoiceResult = other.isUpdateVoiceResult;
    }


    @Override
    public int compareTo(Tag another) {
        // A null argument compares as equal instead of throwing.
        if (another == null) {
            return 0;
        } else if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(another.text)) {
            // Texts "a" and "b" give -1, "b" and "a" give 1; only the sign of String.compareTo is
            // kept.
            if (text.compareTo(another.text) > 0) {
                return 1;
            } else if (text.compareTo(another.text) < 0) {
                return -1;
            } else {
                return 0;
            }
        } else {
            // If either text is null or empty the two tags compare as equal, whatever the other
            // text is.
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        // The argument is cast without a type check, so the comparison below relies on o being a
        // Tag.
        Tag tag = (Tag) o;
        // Two tags with the same non-empty text are equal even if their other fields differ;
        // otherwise equality falls back to identity.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(tag.text)) {
            return TextUtils.equals(text, tag.text);
        } else {
            return (this == o);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: equal non-empty texts give equal hashes, and a tag without text hashes
        // by identity.
        return !TextUtils.isEmpty(text) ? text.hashCode() : System.identityHashCode(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the wire format that Tag(Parcel) reads back.
        dest.writeInt(this.position);
        dest.writeString(this.text);
        dest.writeByte((byte) (this.edit ? 1 : 0));
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeString(this.sex);
        dest.writeByte((byte) (this.add ? 1 : 0));
        dest.writeLong(this.count);
        dest.writeInt(this.type);
        dest.writeInt(this.marked);
        dest.writeByte((byte) (this.enableTagSuffixCount ? 1 : 0));
        dest.writeByte((byte) (isOfficial ? 1 : 0));
        dest.writeInt(this.kind);
        dest.writeInt(this.isFirstAddImpression);
        dest.writeByte((byte) (isUpdateVoiceResult ? 1 : 0));
    }

    @Override
    public String toString() {
        return "Tag{" +
                "position=" + position +
                ", text='" + text + '\'' +
                ", edit=" + edit +
                ", selected=" + selected +
                ", sex='" + sex + '\'' +
                ", add=" + add +
                ", count=" + count +
                ", type=" + type +
                ", marked=" + marked +
                ", enableTagSuffixCount=" + enableTagSuffixCount +
                '}';
    }

    /**
     * Used by Android to rebuild Tag objects and arrays from a Parcel.
     */
    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };


    public boolean isOfficial() {
        return isOfficial;
    }

    public void setOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    /**
     * Without enableTagSuffixCount the label is just the text.
     */
    public String getLabel() {
        if (enableTagSuffixCount) {
            // For the user's own tag with the number shown, count 5 gives text followed by the
            // formatted count in brackets; count 0 gives just the text.
            if (isMe && isShowNumberText) {
                return ((count > 0) ? (text + "(" + NumberUtils.format(count) + ")") : text);
            } else if (isMe) {
                return text;
            } else {
                if (count > 0) {
                    // For another user's tag with count 5, a selected tag shows text, then the
                    // formatted count and "+1" in brackets, so the user's own pick is counted.
                    return selected ? (text + "(" + NumberUtils.format(count) + "+1)") : (text + "(" + NumberUtils.format(count) + ")");
                } else {
                    // With count 0, a selected tag shows text followed by "(+1)"; an unselected
                    // one shows the text alone.
                    return selected ? (text + "(+1)") : text;
                }
            }
        }
        return text;
    }

    /**
     * Keeps only text and kind, so SimpleTag values can be compared by value.
     */
    public SimpleTag toSimpleTag() {
        SimpleTag simpleTag = new SimpleTag();
        simpleTag.text = text;
        simpleTag.kind = kind;
        return simpleTag;
    }

    public static class SimpleTag {
        public String text;
        public int kind;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SimpleTag simpleTag = (SimpleTag) o;

            if (kind != simpleTag.kind) return false;
            // Equal only when kind matches and both texts are equal or both are null.
            return text != null ? text.equals(simpleTag.text) : simpleTag.text == null;
        }

        @Override
        public final int hashCode() {
            int result = text != null ? text.hashCode() : 0;
            // Combines the text hash and kind the usual way, with 31 as multiplier, so it agrees
            // with equals.
            result = 31 * result + kind;
            return result;
        }
    }
}
