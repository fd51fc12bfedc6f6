/*
 * Describes one achievement parsed from a JSON node, with its demand object kept as string pairs.
 * It can attach a fresh AchievementsVo progress record that carries the same id.
 */
package com.gartevik.candyjuice.data.vo;

import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;
import java.util.Map;

public class AchievementDesc {
    public String id;
    public int facebook_achiv_id;
    public int type;
    public String name;
    public String desc;
    public Map<String, String> demand = new HashMap<String, String>();
    public int points;
    public AchievementsVo dbInfo = null;

    /**
     * Replaces any existing dbInfo with a record at zero progress; call it after id is set,
     * because it copies id.
     */
    public void createDbInfo(boolean incremental) {
        dbInfo = new AchievementsVo();
        dbInfo.id = id;
        dbInfo.progress = 0;
        dbInfo.incremental = incremental;
    }

    public static AchievementDesc fromJson(JsonValue child) {
        AchievementDesc ach = new AchievementDesc();
        ach.id = child.getString("id");
        ach.name = child.getString("name");
        ach.desc = child.getString("desc");
        ach.facebook_achiv_id = child.getInt("facebook_achiv_id");
        ach.type = child.getInt("type");
        ach.points = child.getInt("points");
        JsonValue demand = child.get("demand");
        // The demand key is required. Each field of that object becomes a map entry keyed by the
        // field's name, so {"level":5} gives level mapped to "5".
        JsonValue dChild = demand.child;
        while (dChild!=null){
            ach.demand.put(dChild.name, dChild.asString());
            dChild = dChild.next;
        }

        return ach;
    }
}
