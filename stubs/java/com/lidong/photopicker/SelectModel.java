// Stand-in for the photo picker library's SelectModel (com.lidong.photopicker).
package com.lidong.photopicker;

/**
 * Whether the picker returns one image or several.
 */
public enum SelectModel {
    SINGLE,
    MULTI
}
