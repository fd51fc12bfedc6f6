package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StringBuilder;

public class AchievementsVo {
    public String id;
    public boolean incremental = false;
    public int progress;

    /**
     * Matches on id alone and ignores progress and incremental. It throws if this id is null.
     */
    public boolean equals(AchievementsVo node){
        return this.id.equals(node.id);
    }

    /**
     * The id is required. incremental and progress may be left out, as the Json writer leaves out
     * false and 0, and then take those values. toJson's output also reads back here.
     */
    public static AchievementsVo fromJson(JsonValue value) {
        AchievementsVo v = new AchievementsVo();
        v.id = value.getString("id");
        v.incremental = value.getBoolean("incremental", false);
        v.progress = value.getInt("progress", 0);
        return v;
    }

    /**
     * The id is appended as is, inside quotes.
     */
    public void toJson(StringBuilder builder) {
        builder.append("{\"id\":\"");
        builder.append(id);
        builder.append("\", \"incremental\":");
        builder.append(incremental);
        builder.append(",\"progress\":");
        builder.append(progress);
        builder.append("}");
    }
}
