/*
 * Maps seat code letters and the SUFFIX marker to numeric strings and back, passing any unmatched
 * string through unchanged.
 */
package com.elnolin.firequeue.manager;

public class VoiceWordConvert {
    public static String convertToNum(String word){
        switch (word){
            case "A":
                return "10";
            case "B":
                return "11";
            case "C":
                return "12";
            case "D":
            // Both D and F become 13, and 13 converts back to F; SUFFIX comes back lowercase as
            // suffix.
            case "F":
                return "13";
            case "SUFFIX":
                return "14";
        }

        return word;
    }

    public static String convertToWord(String num){
        switch (num){
            case "10":
                return "A";
            case "11":
                return "B";
            case "12":
                return "C";
            case "13":
                return "F";
            case "14":
                return "suffix";
        }

        return num;
    }
}
