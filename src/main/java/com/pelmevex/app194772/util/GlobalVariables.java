package com.pelmevex.app194772.util;

/**
 * Keys shared by several screens.
 */
public class GlobalVariables {

    /**
     * SpUtil key of the local path of the last cropped avatar picture.
     */
    public static final String USER_ICON_FILE_PATH = "user_icon_file_path";
}
