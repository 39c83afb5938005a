/*
 * Holds business card data: a background image with its width and height, plus a list of cards.
 * Each card has contact details, a career code with its text, tags, an intro and two further int
 * values. The outer values are read-only. Most card fields also have setters, so a card can be
 * edited in place.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class BusinessCardBean {
    /**
     * width and height are ints, so they read 0 when never set.
     */
    private int width;
    private int height;
    private String image;
    private List<CardsBean> cards;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    /**
     * Setters cover every field except video and unMarkComments, which can only be read.
     */
    public static class CardsBean {
        private int cardId;
        private String avatar;
        private String name;
        private String contact;
        private String wechatNum;
        private String position;
        /**
         * career is a numeric code and careerText is its text; setCareer does not touch
         * careerText, so both must be set together to stay in step.
         */
        private int career;
        private String careerText;
        /**
         * setTagList stores the given list reference, so later changes to that list show up here.
         */
        private List<TagListBean> tagList;
        private String intro;
        private int video;
        private int unMarkComments;

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getWechatNum() {
            return wechatNum;
        }

        public void setWechatNum(String wechatNum) {
            this.wechatNum = wechatNum;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getCareer() {
            return career;
        }

        public void setCareer(int career) {
            this.career = career;
        }

        public String getCareerText() {
            return careerText;
        }

        public void setCareerText(String careerText) {
            this.careerText = careerText;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getVideo() {
            return video;
        }

        public int getUnMarkComments() {
            return unMarkComments;
        }

        /**
         * Pairs a numeric type with its text, both fixed at construction with no setters.
         */
        public static class TagListBean {
            private int type;
            private String typeText;

            public TagListBean(int type, String typeText) {
                this.type = type;
                this.typeText = typeText;
            }

            public int getType() {
                return type;
            }

            public String getTypeText() {
                return typeText;
            }
        }
    }
}
