/*
 * Plain holder of a completion flag and three strings that start empty.
 */
package com.gartevik.candyjuice.data.vo;

public class AchieveBtnVO {
    public boolean completed;
    public String iconName = "";
    public String title = "";
    public String description = "";
}
