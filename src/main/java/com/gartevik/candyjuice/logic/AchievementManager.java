/*
 * Checks game progress against the shared list of achievement descriptions and unlocks those whose
 * demands are met. Each description's numeric type picks the test, and its demand map holds
 * strings that are parsed as integers. dbInfo stays null until the achievement is unlocked or, for
 * the progress-counting types, until counting starts. An unlock reports to the social service,
 * posts a Facebook achievement and tracks an event. testAchievements runs the per-level tests and
 * saves once; the pack, determination, simultaneous and end-game tests are called on their own and
 * save after each unlock.
 */
package com.gartevik.candyjuice.logic;

import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.data.LevelDataManager;
import com.gartevik.candyjuice.data.vo.AchievementDesc;

import java.util.ArrayList;
import java.util.HashMap;

public class AchievementManager {
	private CandyGame game;
    public ArrayList<AchievementDesc> achievementList;    			//array used for describing achievements
    LevelDataManager dmanager;
    
    public AchievementManager(CandyGame game)
    {
    	this.game = game;
    	achievementList = game.data.achievements;
    	dmanager = game.data;
    }


    /**
     * Maps each color key to its running total in colorTotals, and "any" is the sum of all six.
     * For example, 3 yellow and 2 red with zeros elsewhere gives any = 5.
     */
    public HashMap<String, Integer> getMyColorCount()
    {
    	HashMap<String, Integer> myColorCount = new HashMap<String, Integer>();
    	myColorCount.put("yellow", dmanager.colorTotals.yellow);
    	myColorCount.put("red", dmanager.colorTotals.red);
    	myColorCount.put("green", dmanager.colorTotals.green);
    	myColorCount.put("blue", dmanager.colorTotals.blue);
    	myColorCount.put("mixed1", dmanager.colorTotals.mixed1);
    	myColorCount.put("mixed2", dmanager.colorTotals.mixed2);
    	myColorCount.put("any", dmanager.colorTotals.yellow + dmanager.colorTotals.red + dmanager.colorTotals.green + dmanager.colorTotals.blue + 
    			dmanager.colorTotals.mixed1 + dmanager.colorTotals.mixed2);
    	return myColorCount;
    }
    /**
     * Types 3, 4 and 5 are tested only when progressType is 3, and the other types are tested on
     * every call. After the loop, perfectSoFar is set to true, which blocks testPass3StarLevel
     * until the flag is false again.
     */
    public void testAchievements(int progressType, String levelTime, String levelTimePar, int mooves, int gameDiff, int pack)
    {
    	HashMap<String, Integer> myColorCount = getMyColorCount();
		
		for(int i = 0; i < achievementList.size(); i++){
			
			AchievementDesc aDesc = achievementList.get(i);
			
			
			if(aDesc.type == 1) testCreateCandyOfColor(aDesc, myColorCount);			//1
			
			if(progressType == 3) {		
				if(aDesc.type == 3) testPass3StarLevel(aDesc);						//3
				
				if(aDesc.type == 4) testPass3StarPack(aDesc, pack);							//4
				
				if(aDesc.type == 5) testPassGameWith3Star(aDesc);							//5
			}
			
			
			if(aDesc.type == 6) testPerfectionist(aDesc, levelTime, levelTimePar);		//6
			
			if(aDesc.type == 8) testSpeedRun(aDesc);									//8
			
			if(aDesc.type == 9) testParanoid(aDesc, mooves);							//9
			
			if(aDesc.type == 10) testCandyApprentice(aDesc, gameDiff, pack);				//10
		}
		dmanager.saveAchievements();
		dmanager.perfectSoFar = true;
    }

    /**
     * Reports a step of progress for an incremental achievement. It does not post to Facebook or
     * track an event.
     */
    private void saveAchievement(String name, int progress)
    {
    	game.engine.getSocialService().incrementAchievement(name, progress);
    }

    /**
     * Unlocks outright, posts to Facebook by id and tracks a completion event. Callers pass the
     * achievement name as levelName.
     */
    private void saveAchievement(String name, String levelName, String id)
    {
    	game.engine.getSocialService().unlockAchievement(name);
    	game.engine.getSocialService().postFacebookAchievement(id);
    	game.trackEventWithParams("ACHIEVEMENTS", levelName, "achieve_complete");
    }

    /**
     * Stored progress follows the color total, and only the gap is reported. Example: count 50,
     * total 30 and progress 20 give addMe 10 and progress 30; the post and event fire on the call
     * where progress reaches 50. After that, the test does nothing.
     */
    public void testCreateCandyOfColor(AchievementDesc aDesc, HashMap<String, Integer> myColorCount)
    {
    	if(aDesc.dbInfo == null)
		{
    		aDesc.createDbInfo(true);
		}
		if(aDesc.dbInfo.progress < Integer.parseInt(aDesc.demand.get("count")))
		{
			int addMe = 0;
			// addMe is assigned inside the condition, so a total at or below the stored progress
			// reports nothing.
			if( (addMe = myColorCount.get(aDesc.demand.get("color")) - aDesc.dbInfo.progress) > 0)
			{
				aDesc.dbInfo.progress += addMe;
				saveAchievement(aDesc.id, addMe);
				if(aDesc.dbInfo.progress >= Integer.parseInt(aDesc.demand.get("count")))
					{
						game.engine.getSocialService().postFacebookAchievement(Integer.toString(aDesc.facebook_achiv_id));
						game.trackEventWithParams("ACHIEVEMENTS", aDesc.name, "achieve_complete");
					}						
			}
		}
    }

    /**
     * Unlocks each type 2 entry that has no dbInfo and whose episodeNum equals packNum.
     */
    public void testPassedPack(int packNum)
    {
    	for(int i = 0; i < achievementList.size(); i++)
		{
			if(achievementList.get(i).type == 2)						//if category correct			
			{
				AchievementDesc aDesc = achievementList.get(i);
				if(aDesc.dbInfo == null)
				{
					if(packNum == Integer.parseInt(aDesc.demand.get("episodeNum")))
					{
						aDesc.createDbInfo(false);
						saveAchievement(aDesc.id, aDesc.name, Integer.toString(aDesc.facebook_achiv_id));
						dmanager.saveAchievements();
					}					
				}					
			}
		}
    }

    /**
     * The completion check uses progress before this call's increment. With levelCount 10, it
     * posts when progress is 9. Both happen only while dmanager.perfectSoFar is false.
     */
    public void testPass3StarLevel(AchievementDesc aDesc)
    {
		if(aDesc.dbInfo == null)
		{
			aDesc.createDbInfo(true);
		}
			
		if(!dmanager.perfectSoFar && aDesc.dbInfo.progress + 1 == Integer.parseInt(aDesc.demand.get("levelCount")))
		{
			game.engine.getSocialService().postFacebookAchievement(Integer.toString(aDesc.facebook_achiv_id));
			game.trackEventWithParams("ACHIEVEMENTS", aDesc.name, "achieve_complete");
		}
		if(!dmanager.perfectSoFar)
		{
			aDesc.dbInfo.progress += 1;
			saveAchievement(aDesc.id, 1);
		}				
    }

    /**
     * Applies only to the pack named by episodeCount. Every level of that episode, found via
     * indexOfEpisode, must have exactly 3 stars, and levelInfos is indexed by the pack number. An
     * early return leaves dbInfo null, so the check runs again next time.
     */
    public void testPass3StarPack(AchievementDesc aDesc, int pack)
    {
		if(aDesc.dbInfo == null)
		{
			if(pack == Integer.parseInt(aDesc.demand.get("episodeCount")))
			{
				for(int j = 0; j < dmanager.episodes.get(dmanager.indexOfEpisode(pack)).lvlCount; j++)
				{
					if(dmanager.levelInfos[pack][j].stars != 3)
						return;
				}
				aDesc.createDbInfo(false);
				saveAchievement(aDesc.id, aDesc.name, Integer.toString(aDesc.facebook_achiv_id));
				return;
			}
		}
    }

    /**
     * Episodes are walked by list position, but levelInfos is read by each episode's number. The
     * first level without 3 stars ends the check.
     */
    public void testPassGameWith3Star(AchievementDesc aDesc)
    {
		if(aDesc.dbInfo == null)
		{
			for(int i = 0; i < dmanager.episodeCount; i++)
			{
				int epNum = dmanager.episodes.get(i).number;
				for(int j = 0; j < dmanager.episodes.get(i).lvlCount; j++)
				{
					if(dmanager.levelInfos[epNum][j].stars != 3)
						return;
				}				
			}
			aDesc.createDbInfo(false);
			saveAchievement(aDesc.id, aDesc.name, Integer.toString(aDesc.facebook_achiv_id));
			return;			
		}
    }

    /**
     * An empty levelTime counts as 0, and 0 never unlocks. Otherwise levelTime must reach the
     * minutes demand; for example, 12 against 10 unlocks.
     */
    public void testPerfectionist(AchievementDesc aDesc, String levelTime, String levelTimePar)
    {
    	if("".equals(levelTime)) levelTime = "0";
		if(aDesc.dbInfo == null && Integer.parseInt(levelTime) > 0 && Integer.parseInt(levelTime) >= Integer.parseInt(aDesc.demand.get("minutes")))
		{
			aDesc.createDbInfo(false);
			saveAchievement(aDesc.id, aDesc.name, Integer.toString(aDesc.facebook_achiv_id));
		}
    }

    /**
     * Unlocks each type 7 entry whose hours demand is positive; no play time is compared.
     */
    public void testDetermination()
    {
		for(int i = 0; i < achievementList.size(); i++)
		{
			if(achievementList.get(i).type == 7)						//if category correct
			{
				AchievementDesc aDesc = achievementList.get(i);
				if(aDesc.dbInfo == null && 0 < Integer.parseInt(aDesc.demand.get("hours")))
				{
					aDesc.createDbInfo(false);
					saveAchievement(aDesc.id, aDesc.name, Integer.toString(aDesc.facebook_achiv_id));
					dmanager.saveAchievements();
				}
			}
		}
    }

    /**
     * A time of -1 never unlocks. Otherwise the time, in seconds, must be at most hours × 3600;
     * for example, 2 hours allows 7200. After that, every level of every episode whose free is 0
     * needs stars other than 0 and -1.
     */
    public void testSpeedRun(AchievementDesc aDesc)
    {
    	int time = dmanager.computeRemainingTime();
		if(aDesc.dbInfo == null)
		{
			if(time != -1 && time <= Integer.parseInt(aDesc.demand.get("hours")) * 3600)
			{
				
				for(int i = 0; i < dmanager.episodeCount; i++)
				{
					for(int j = 0; j < dmanager.episodes.get(i).lvlCount; j++)
					{
						int epNum = dmanager.episodes.get(i).number;
						if((dmanager.levelInfos[epNum][j].stars == 0 || dmanager.levelInfos[epNum][j].stars == -1) && dmanager.episodes.get(i).free == 0) return;
					}
				}
				aDesc.createDbInfo(false);
				saveAchievement(aDesc.id, aDesc.name, Integer.toString(aDesc.facebook_achiv_id));
				return;
			}
		}
    }

    /**
     * The move count must be strictly greater than the demand, so 31 unlocks against 30 but 30
     * does not.
     */
    public void testParanoid(AchievementDesc aDesc, int mooves)
    {
		if(aDesc.dbInfo == null)
		{
			if(mooves > Integer.parseInt(aDesc.demand.get("mooves")))
			{
				aDesc.createDbInfo(false);
				saveAchievement(aDesc.id, aDesc.name, Integer.toString(aDesc.facebook_achiv_id));
			}
		}
    }

    public void testCandyApprentice(AchievementDesc aDesc, int gameDiff, int pack)
    {
		if(aDesc.dbInfo == null)
		{
			if(gameDiff == Integer.parseInt(aDesc.demand.get("level")))
			{
				if(pack == Integer.parseInt(aDesc.demand.get("episode")))
				{
					aDesc.createDbInfo(false);
					saveAchievement(aDesc.id, aDesc.name, Integer.toString(aDesc.facebook_achiv_id));
				}
			}
		}
    }

    /**
     * Unlocks each type 11 entry whose color equals colorGiven and whose candies demand is at most
     * numGiven.
     */
    public void testSimultaniously(String colorGiven, int numGiven)
    {
		for(int i = 0; i < achievementList.size(); i++)
		{
			if(achievementList.get(i).type == 11)						//if category correct
			{
				AchievementDesc aDesc = achievementList.get(i);
				if(aDesc.dbInfo == null && colorGiven.equals(aDesc.demand.get("color")) && numGiven >= Integer.parseInt(aDesc.demand.get("candies")))
				{
					aDesc.createDbInfo(false);
					saveAchievement(aDesc.id, aDesc.name, Integer.toString(aDesc.facebook_achiv_id));
					dmanager.saveAchievements();
				}
			}
		}
    }
	/**
	 * Unlocks every type 12 entry not yet unlocked.
	 */
	public void testEndGame() 
	{
		for(int i = 0; i < achievementList.size(); i++)
		{
			if(achievementList.get(i).type == 12)						//if category correct
			if(achievementList.get(i).dbInfo == null)
			{
				achievementList.get(i).createDbInfo(false);
				saveAchievement(achievementList.get(i).id, achievementList.get(i).name, Integer.toHexString(achievementList.get(i).facebook_achiv_id));
				dmanager.saveAchievements();				
			}
		}
	}

}
