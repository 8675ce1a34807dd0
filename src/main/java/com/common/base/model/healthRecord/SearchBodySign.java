/*
 * Represents a searchable body sign that shows its displayName as a hint and can travel between
 * Android components as a Parcelable.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.search.CommonHint;

public class SearchBodySign implements CommonHint, Parcelable {
   public String fragmentId;
   public String displayName;
   public String displayType;
   public boolean global; //是否为全身性体征，如果是其它则表示特定部位体征

   @Override
   public String getHintName() {
      return displayName;
   }

   @Override public int describeContents() {
      return 0;
   }

   @Override public void writeToParcel(Parcel dest, int flags) {
      // Fields are written in the order fragmentId, displayName, displayType, global, and the
      // Parcel constructor reads them in the same order, so both must change together.
      dest.writeString(this.fragmentId);
      dest.writeString(this.displayName);
      dest.writeString(this.displayType);
      // The boolean is sent as byte 1 or 0, and the reader treats any non-zero byte as true.
      dest.writeByte(global ? (byte) 1 : (byte) 0);
   }

   public SearchBodySign() {
   }

   protected SearchBodySign(Parcel in) {
      this.fragmentId = in.readString();
      this.displayName = in.readString();
      this.displayType = in.readString();
      this.global = in.readByte() != 0;
   }

   public static final Creator<SearchBodySign> CREATOR = new Creator<SearchBodySign>() {
      @Override public SearchBodySign createFromParcel(Parcel source) {
         return new SearchBodySign(source);
      }

      @Override public SearchBodySign[] newArray(int size) {
         return new SearchBodySign[size];
      }
   };
}
