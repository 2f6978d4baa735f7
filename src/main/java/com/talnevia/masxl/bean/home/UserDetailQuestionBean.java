/*
 * Read-only question and answer strings, both null until something assigns them.
 */
package com.talnevia.masxl.bean.home;

/**
 * 主页上的一问一答
 */
public class UserDetailQuestionBean {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
