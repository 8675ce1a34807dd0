/*
 * Models a payload with two nested objects, doubt and answer, each holding a single string of the
 * same name. All three classes are Serializable, so the whole tree serializes together.
 */
package com.common.base.model.cases;

import java.io.Serializable;

/**
 *
 *  "payload": "{\"doubt\":{\"doubt\":\"\"},\"answer\":{\"answer\":\"\"}}",
 */

public class DoubtAndAnswerPayloadBean implements Serializable {


    /**
     * doubt : {"doubt":""}
     * answer : {"answer":""}
     */

    private DoubtBean doubt;
    /**
     * Nothing sets defaults, so getDoubt and getAnswer return null until a setter or a
     * deserializer fills them.
     */
    private AnswerBean answer;

    public DoubtBean getDoubt() {
        return doubt;
    }

    public void setDoubt(DoubtBean doubt) {
        this.doubt = doubt;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public static class DoubtBean implements Serializable{
        /**
         * doubt :
         */

        private String doubt;

        public String getDoubt() {
            return doubt;
        }

        public void setDoubt(String doubt) {
            this.doubt = doubt;
        }
    }

    public static class AnswerBean implements Serializable{
        /**
         * answer :
         */

        private String answer;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
