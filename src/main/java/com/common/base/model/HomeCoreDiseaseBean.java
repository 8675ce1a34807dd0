/*
 * Holds the configuration for the home page's disease icon strip: a background colour or image,
 * fade colours for the disease names, a duration, two counts and the list of diseases. Every
 * member is a plain getter or setter with no checks, so the reading code decides how the values
 * combine.
 */
package com.common.base.model;

import java.util.List;

/**
 * @description 首页核心病icon
 */

public class HomeCoreDiseaseBean {

    /**
     * background : #FFE1C794
     * backgroundImg : 背景图
     * diseaseNameAnimationColor : {"fadeInColor":"#FFFFFFFF","fadeOutColor":"#FFFFFFFF"}
     * diseases : []
     * duration : 3000
     * viewNumber : 显示数量
     * showNumber: 显示的病种个数
     */

    private String background;
    private String backgroundImg;
    private AnimationColor diseaseNameAnimationColor;
    private List<DiseasesBean> diseases;
    /**
     * duration is a long whose unit this code does not fix; it is 0 when unset.
     */
    private long duration;
    /**
     * showNumber and viewNumber are separate ints. Nothing here caps either one at the size of
     * diseases or keeps the two consistent, and both read 0 when unset.
     */
    private int showNumber;
    private int viewNumber;

    public String getBackground() {
        return background;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public AnimationColor getDiseaseNameAnimationColor() {
        return diseaseNameAnimationColor;
    }

    /**
     * Returns the stored list or null, not a copy.
     */
    public List<DiseasesBean> getDiseases() {
        return diseases;
    }

    public long getDuration() {
        return duration;
    }

    public int getShowNumber() {
        return showNumber;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setDiseaseNameAnimationColor(AnimationColor diseaseNameAnimationColor) {
        this.diseaseNameAnimationColor = diseaseNameAnimationColor;
    }

    public void setDiseases(List<DiseasesBean> diseases) {
        this.diseases = diseases;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }

    /**
     * A pair of colour strings for fading the disease names in and out; they are stored as text
     * and never parsed here.
     */
    public static class AnimationColor {
        /**
         * fadeInColor : #FFFFFFFF
         * fadeOutColor : #FFFFFFFF
         */

        private String fadeInColor;
        private String fadeOutColor;

        public String getFadeInColor() {
            return fadeInColor;
        }

        public String getFadeOutColor() {
            return fadeOutColor;
        }

        public void setFadeInColor(String fadeInColor) {
            this.fadeInColor = fadeInColor;
        }

        public void setFadeOutColor(String fadeOutColor) {
            this.fadeOutColor = fadeOutColor;
        }
    }

    /**
     * One entry of the strip: a disease name and a font, both plain strings.
     */
    public static class DiseasesBean {
        public String getDisease() {
            return disease;
        }

        public String getFont() {
            return font;
        }

        /**
         * 病名
         */
        private String disease;

        /**
         * 字体
         */
        private String font;

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public void setFont(String font) {
            this.font = font;
        }
    }
}
