/*
 * Stateless text helpers: finding where a regular expression matches for a given time, loading an
 * asset text file into one string, and splitting text on closing paragraph tags. A main method
 * prints a small list demo. The instance methods share no fields, so they may be called in any
 * order.
 */
package com.kd.current.bean;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlTextUtil {


    public static void main(String[] args) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(0);
        list.add(1);
        list.add(5);
        ArrayList<Integer> dataList = new ArrayList<>();
        System.out.println(">>" + list.size());
        dataList.add(11);
        dataList.add(12);
        dataList.add(12);
        dataList.add(13);
        dataList.add(14);
        // Inserting at index size() appends, so the printed order is 0, 1, 5, 11, 12, 12, 13, 14,
        // keeping the duplicate 12.
        list.addAll(list.size(), dataList);
        for (int z = 0; z < list.size(); z++) {
            System.out.println(">>" + z + ">值>" + list.get(z));
        }
    }

    //正则匹配 方法返回值
    public int getFromIndex(String info, String regularExpression, Integer number) {
        // The pattern is compiled on every call. Example: info "a,b,c", expression "," and number
        // 2 stops at the second comma and returns 3. A null number fails on unboxing. A number
        // below 1 never equals the count after a find, so the result is -1, except that number 0
        // with no matches at all reaches start() without a match and throws IllegalStateException.
        Pattern pattern = Pattern.compile(regularExpression);
        Matcher matcher = pattern.matcher(info);
        int n = 0;
        while (matcher.find()) {
            n++;
            if (n == number) {
                break;
            }
        }
        // -1 when there are fewer than number matches.
        return n == number ? matcher.start() : -1;//返回第number次出现的regularExpression的起始坐标
    }

    //读取文本文件
    public String getHtmlText(Context context) {
        AssetManager assetManager = context.getAssets();
        StringBuilder builder = new StringBuilder();
        // Reads the asset file html_.txt; on an IOException the text read so far is returned.
        // Uses the platform default charset; the stream and reader are closed either way.
        try (InputStream inputStream = assetManager.open("html_.txt");
             BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line breaks, so the lines come back joined into one unbroken
                // string.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    //获取多行字符串
    public void getStrList(String str) {
        // split drops trailing empty strings, so text ending in </p> yields no empty last element;
        // a null str throws NullPointerException.
        String[] strarray = str.split("</p>");
        for (int i = 0; i < strarray.length; i++) {
        }
    }
}
