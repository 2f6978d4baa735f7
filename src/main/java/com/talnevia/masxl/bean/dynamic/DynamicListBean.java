/*
 * Holds one page of moments as a list of ListBean, each a post with its author, text, counts and
 * media. VideoBean describes an attached video, and the voice clip reuses
 * UserDetailsBean.VoiceBean. Most fields are read-only, but chat_type, is_followed, is_liked,
 * like_num and tags have setters, so those can be changed on an item already in the list.
 */
package com.talnevia.masxl.bean.dynamic;

import com.talnevia.masxl.bean.home.UserDetailsBean;

import java.util.List;

/**
 * 动态列表
 */
public class DynamicListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One post. Flag-like fields such as is_followed, is_liked and real_name are ints rather than
     * booleans, and this class attaches no meaning to their values.
     */
    public static class ListBean {
        private int moment_id;
        private int user_id;
        private String nick_name;
        private String avatar;
        private String im_account;
        private String words;
        private String pub_time;
        private int status;
        private int gender;
        private int age;
        private int real_name;
        private int chat_type;
        private int is_followed;
        private int is_liked;
        private int like_num;
        private int comment_num;
        private int show_comment;
        private List<String> tags;
        /**
         * images and thumb_images are separate lists; nothing here ties their lengths or order
         * together.
         */
        private List<String> images;
        private List<String> thumb_images;
        /**
         * Typed as the nested voice class of UserDetailsBean, so both classes share one shape for
         * a voice clip.
         */
        private UserDetailsBean.VoiceBean voice;
        private VideoBean video;

        public int getMoment_id() {
            return moment_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIm_account() {
            return im_account;
        }

        public String getWords() {
            return words;
        }

        public String getPub_time() {
            return pub_time;
        }

        public int getStatus() {
            return status;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getReal_name() {
            return real_name;
        }

        public int getChat_type() {
            return chat_type;
        }

        public void setChat_type(int chat_type) {
            this.chat_type = chat_type;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * Only the stored count changes. is_liked is set separately, so callers that update a like
         * must keep the two in step themselves.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        /**
         * comment_num has no setter, unlike like_num.
         */
        public int getComment_num() {
            return comment_num;
        }

        public int getShow_comment() {
            return show_comment;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getThumb_images() {
            return thumb_images;
        }

        public UserDetailsBean.VoiceBean getVoice() {
            return voice;
        }

        public VideoBean getVideo() {
            return video;
        }
    }

    /**
     * Video metadata held as plain ints; this class sets no units for width, height or duration.
     */
    public static class VideoBean {
        private String link;
        private int width;
        private int height;
        private int duration;

        public String getLink() {
            return link;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getDuration() {
            return duration;
        }
    }
}
