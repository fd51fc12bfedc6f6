/*
 * Records a finished level's episode id, level id and elapsed seconds. parse fills an existing
 * instance from JSON with all three keys required, and toJson writes the same keys back.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StringBuilder;

public class LevelResultVO {
    public int episodeId;
    public int levelId;
    public int secondsPassed;

    public void parse(JsonValue jsonNode) {
        this.episodeId = jsonNode.getInt("episodeId");
        this.levelId = jsonNode.getInt("levelId");
        this.secondsPassed = jsonNode.getInt("secondsPassed");
    }

    /**
     * The numbers are written without quotes, for example
     * {"episodeId":1,"levelId":4,"secondsPassed":90}.
     */
    public void toJson(StringBuilder builder) {
        builder.append("{\"episodeId\":");
        builder.append(episodeId);
        builder.append(",\"levelId\":");
        builder.append(levelId);
        builder.append(",\"secondsPassed\":");
        builder.append(secondsPassed);
        builder.append("}");
    }
}
