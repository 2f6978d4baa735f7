/*
 * greenDAO property converter that stores a List of strings as JSON array text through Gson, for
 * example ["a","b"] in a TEXT column.
 */
package com.talnevia.masxl.bean.message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * 字符串列表与数据库 TEXT 列之间的转换（JSON 数组）
 */
public class StringConverter implements PropertyConverter<List<String>, String> {

    private static final Gson GSON = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type, so entries come back as String; a null column
        // reads as null.
        return GSON.fromJson(databaseValue, new TypeToken<List<String>>() { }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // A null list is written as the text "null".
        return GSON.toJson(entityProperty);
    }
}
