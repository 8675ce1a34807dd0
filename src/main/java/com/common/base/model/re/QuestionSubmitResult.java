/*
 * Holds one answered-question result: the question text and analysis, progress counts, correctness
 * flags and the right and chosen answer numbers, and makes it Parcelable. writeToParcel and the
 * Parcel constructor share one field order, which puts questionId before answerAnalysis unlike the
 * declarations, and both must change together. The two answer lists travel as generic Parcel lists
 * of Integer.
 */
package com.common.base.model.re;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionSubmitResult implements Parcelable {


    /**
     * paperId : 2000108
     * question : 该患者应当检查血、尿常规、肝功能和肾功能，不需检查电解质。
     * answerAnalysis : 查电解质。
     * questionId : 2000112
     * questionType : TRUE_FALSE
     * totalQuestionCount : 3
     * rightQuestionCount : 3
     * answeredQuestion : 3
     * finishedQuestion : true
     * correct : true
     * rightAnswerNumber : [2]
     * chooseAnswerNumber : [2]
     */

    public long paperId;
    public String question;
    public String answerAnalysis;
    public long questionId;
    public String questionType;
    /**
     * Progress counts; the sample has all three at 3 with finishedQuestion true. No relation among
     * them is checked here.
     */
    public int totalQuestionCount;
    public int rightQuestionCount;
    public int answeredQuestion;
    public boolean finishedQuestion;
    public boolean correct;
    public List<Integer> rightAnswerNumber;
    public List<Integer> chooseAnswerNumber;

    /**
     * Leaves both answer lists null, unlike the Parcel constructor, which always creates them.
     */
    public QuestionSubmitResult() {
    }

    /**
     * Reads fields in writeToParcel order. Each list is allocated before readList fills it, so a
     * list written as null comes back empty rather than null, and the rebuilt object never shares
     * a list with the sender.
     */
    protected QuestionSubmitResult(Parcel in) {
        this.paperId = in.readLong();
        this.question = in.readString();
        this.questionId = in.readLong();
        this.questionType = in.readString();
        this.answerAnalysis = in.readString();
        this.totalQuestionCount = in.readInt();
        this.rightQuestionCount = in.readInt();
        this.answeredQuestion = in.readInt();
        this.finishedQuestion = in.readByte() != 0;
        this.correct = in.readByte() != 0;
        this.rightAnswerNumber = new ArrayList<Integer>();
        // Example: rightAnswerNumber [2] is written as a one-item list and read back as [2];
        // Integer's class loader resolves the boxed values.
        in.readList(this.rightAnswerNumber, Integer.class.getClassLoader());
        this.chooseAnswerNumber = new ArrayList<Integer>();
        in.readList(this.chooseAnswerNumber, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.paperId);
        dest.writeString(this.question);
        dest.writeLong(this.questionId);
        dest.writeString(this.questionType);
        dest.writeString(this.answerAnalysis);
        dest.writeInt(this.totalQuestionCount);
        dest.writeInt(this.rightQuestionCount);
        dest.writeInt(this.answeredQuestion);
        // Both flags go out as 1 or 0 and are read back as true for any nonzero byte.
        dest.writeByte(this.finishedQuestion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
        // Lists go last and in this order, matching the two readList calls in the constructor.
        dest.writeList(this.rightAnswerNumber);
        dest.writeList(this.chooseAnswerNumber);
    }

    public static final Creator<QuestionSubmitResult> CREATOR = new Creator<QuestionSubmitResult>() {
        @Override
        public QuestionSubmitResult createFromParcel(Parcel source) {
            return new QuestionSubmitResult(source);
        }

        @Override
        public QuestionSubmitResult[] newArray(int size) {
            return new QuestionSubmitResult[size];
        }
    };
}
