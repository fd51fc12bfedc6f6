/*
 * Loads the game's bundled tables for episodes, levels, achievements, piece colors, positions and
 * shop items from internal .dt JSON files, and keeps the player's progress: a grid of stars and
 * best times per episode and level, achievement progress, coins and purchased episodes. initialize
 * runs loadSaveData, which builds a default grid, merges the locally stored grid over it, and then
 * derives total stars, color totals and the achievement links. Gameplay reports a finished level
 * through setLevelResult, which raises stars, unlocks the following level and stores a better
 * time. Cloud data arrives as byte arrays tagged 0 for levels, 1 for achievements and 2 for other
 * data. The merge methods combine that data with local state, write the result to the local store
 * and return bytes for upload.
 */
package com.gartevik.candyjuice.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StringBuilder;
import com.gartevik.platform.Channel;
import com.gartevik.platform.LocalSaveStore;
import com.gartevik.candyjuice.CandyGame;
import com.gartevik.candyjuice.ads.MusicPlayer;
import com.gartevik.candyjuice.ads.ParticleAssetManager;
import com.gartevik.candyjuice.ads.SoundManager;
import com.gartevik.candyjuice.data.vo.AchievementDesc;
import com.gartevik.candyjuice.data.vo.AchievementsVo;
import com.gartevik.candyjuice.data.vo.DataBaseInfoVo;
import com.gartevik.candyjuice.data.vo.EpisodeVO;
import com.gartevik.candyjuice.data.vo.FbUnlockVO;
import com.gartevik.candyjuice.data.vo.ItemCoreVO;
import com.gartevik.candyjuice.data.vo.LevelColorVo;
import com.gartevik.candyjuice.data.vo.LevelInfoVo;
import com.gartevik.candyjuice.data.vo.LevelResultVO;
import com.gartevik.candyjuice.data.vo.LevelVO;
import com.gartevik.candyjuice.data.vo.OtherDataVO;
import com.gartevik.candyjuice.data.vo.ShopVo;
import com.gartevik.candyjuice.data.vo.WrightPositionVO;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Holds shared mutable state that most methods read and write. In particular, levelInfos, episodes
 * and totalStars must stay consistent with each other, so code that edits the grid directly should
 * call computeTotalStars and the episode updaters afterwards.
 */
public class LevelDataManager {
    public CandyGame game;
    public OtherDataVO otherData;
	public ArrayList<WrightPositionVO> rightPositions;
    public ParticleAssetManager resources = new ParticleAssetManager();
    public MusicPlayer music;
    public SoundManager sounds;
    /**
     * Indexed first by episode number and then by zero-based level index. Stars is -1 for a locked
     * level, 0 for an unlocked level with no win, and the earned count otherwise. Minutes and
     * seconds are both -1 until a time is recorded. The outer array has episodeCount slots, so
     * episode numbers must be below episodeCount.
     */
    public LevelInfoVo[][] levelInfos;
    /**
     * The grid most recently decoded from stored data by mergeLevelInfo. It is kept only for the
     * comparison in that merge.
     */
    public LevelInfoVo[][] savedLevelInfos;
    public LevelVO currentLevel;
    public HashMap<Integer, ItemCoreVO> itemCores = new HashMap<Integer, ItemCoreVO>();
    /**
     * Keyed by "episodeId_levelId". For example, episode 2 level 15 is stored under "2_15".
     */
    private HashMap<String, LevelResultVO> levelResults = new HashMap<String, LevelResultVO>();
    public Channel cloudSave;
    /**
     * The game's version code, written as the version of every saved level grid and compared
     * against stored versions in mergeLevelInfo.
     */
    private int dataVersion;
    public LocalSaveStore localStore;
    public int startEpisode=1;
    public ArrayList<EpisodeVO> episodes = new ArrayList<EpisodeVO>();
    public ArrayList<LevelColorVo> levelColorList;
	public HashMap<Integer, HashMap<Integer, LevelColorVo>> levelColorMap;
    public ArrayList<AchievementDesc> achievements = new ArrayList<AchievementDesc>();
    /**
     * Running sums of piece colors over all levels with at least one star. It is rebuilt by
     * computeColorTotals and grown by addLevelColors.
     */
    public LevelColorVo colorTotals = new LevelColorVo();
    public int nextEpisode=0;
	public int unlockedEpisode=0;
    public int episodeCount=0;
    public int maxStarsPerLevel=3;
    public int totalStars=0;
    /**
     * Set to false by setLevelResult. No code in this class sets it back to true.
     */
    public boolean perfectSoFar=true;

    /**
     * Despite its name, this libGDX Json instance serializes and also deserializes the purchase
     * list, other data and achievement lists.
     */
    Json jsonWriter = new Json();
    JsonReader jsonReader = new JsonReader();

    public boolean loaded = false;
    
    /**
     * Only stores the game. The engine services, save data and audio are not ready until
     * initialize has run.
     */
    public LevelDataManager(CandyGame game) {

    	this.game = game;
    }
    
    /**
     * localStore and cloudSave must be set before loadSaveData, which reads and writes through
     * both. The sounds and music load only after the save data.
     */
    public void initialize () {
    	localStore = game.engine.getLocalSaveStore();
    	cloudSave = game.engine.getSocialService();
    	
		loadSaveData();

		// Audio is created from the local store after loadSaveData, so both readers see the store
		// that the save load has just read and rewritten.
		sounds = new SoundManager(localStore);
		sounds.load(resources.assets);
		
        music = new MusicPlayer(localStore);
        music.load(resources.assets);
    }

    /**
     * Reads an internal asset line by line and joins the lines with their line breaks removed. It
     * returns null when the file cannot be opened, when a read fails, or when the file is empty,
     * so callers test for null rather than catching an exception.
     */
    public String readFileText(String filePath) {
    	FileHandle file = Gdx.files.internal(filePath);
        BufferedReader buffered = null;
        try{
        	buffered = new BufferedReader(file.reader()) ;
        }
        catch(GdxRuntimeException e){	  
        	e.printStackTrace();
        	return null;
        }
	    StringBuffer stringBuffer = new StringBuffer("");
	    String str = null;
        try {
			while ((str = buffered.readLine())!=null){
			  stringBuffer.append(str);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
        try {
			buffered.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String contents = stringBuffer.toString();
		// An empty file is turned into null so that every loader skips parsing in the same way it
		// does for a missing file.
		if (contents.equals("")){
			contents = null;
		}

        return contents;
    }

    /**
     * Parses the top-level JSON array of episode_conf.dt into EpisodeVO objects and then orders
     * them with EpisodeOrderComparator. Other methods use that sorted order when they look for the
     * "next" episode. A missing file leaves the list empty.
     */
    public void loadEpisodes() {
        episodes.clear();
        String contents = readFileText("episode_conf.dt");
      
        if (contents != null) {
            jsonReader = new JsonReader();
            JsonValue jsonArray = jsonReader.parse(contents).child;

            while (jsonArray != null) {
                EpisodeVO episode = new EpisodeVO();
                episode.parse(jsonArray);
                episodes.add(episode);

                jsonArray = jsonArray.next;
            }
        }
        // The sort runs even when nothing was loaded. Sorting an empty list is a no-op.
        Collections.sort(episodes, new EpisodeOrderComparator(this));
    }

    /**
     * Loads per-level result records from timings.dt. When two records share an episode and level,
     * the later one replaces the earlier one in the map.
     */
    public void loadLevelResults() {
        levelResults.clear();
        String contents = readFileText("timings.dt");
        if (contents != null) {
            jsonReader = new JsonReader();
            JsonValue jsonArray = jsonReader.parse(contents).child;

            while (jsonArray != null) {
                LevelResultVO lievelResultVo = new LevelResultVO();
                lievelResultVo.parse(jsonArray);
                levelResults.put(lievelResultVo.episodeId+"_"+lievelResultVo.levelId, lievelResultVo);
                jsonArray = jsonArray.next;
            }

        }
    }

    /**
     * Returns null when timings.dt had no record for this pair.
     */
    public LevelResultVO getLevelResult(int episodeId, int levelId) {
        return levelResults.get(episodeId + "_" + levelId);
    }

    /**
     * Indexes item cores by core_id. Duplicate ids keep the last entry from core.dt.
     */
    public void loadItemCores() {
        itemCores.clear();
        String contents = readFileText("core.dt");
        if (contents != null) {
            jsonReader = new JsonReader();
            JsonValue jsonArray = jsonReader.parse(contents).child;

            while (jsonArray != null) {
                ItemCoreVO itemCore = ItemCoreVO.parse(jsonArray);
                itemCores.put(itemCore.core_id, itemCore);
                jsonArray = jsonArray.next;
            }

        }
    }

    /**
     * Builds the path from the episode and level numbers. For example, episode 3 level 12 reads
     * levels/3_12.dt.
     */
    public LevelVO loadLevel(int episode, int level) {

        return parseLevel(readFileText("levels/"+episode+"_"+level+".dt"));
    }

    /**
     * Also replaces currentLevel as a side effect. Null contents, such as a missing level file,
     * yield an empty LevelVO instead of null, so callers always get an object back.
     */
    public LevelVO parseLevel(String contents) {
        currentLevel=null;
        if (contents != null) {
            jsonReader = new JsonReader();
            currentLevel = LevelVO.fromJson(jsonReader.parse(contents));
        }else{
        	currentLevel = new LevelVO();
        }
        return currentLevel;
    }

    public ArrayList<EpisodeVO> getEpisodes() {
    	return episodes;
    }
    
    /**
     * Returns a new list each call, holding the episodes whose state is anything other than 1, in
     * sorted episode order.
     */
    public ArrayList<EpisodeVO> getUnlockedEpisodes() {
    	ArrayList<EpisodeVO> unlockedEpisodes = new ArrayList<EpisodeVO>();
    	
    	for(int i=0; i< episodes.size(); i++)
    		if(episodes.get(i).state != 1)
    			unlockedEpisodes.add(episodes.get(i));
    	
    	return unlockedEpisodes;
    }
    
    /**
     * Writes nothing despite its name. It releases the music, sounds and loaded assets. Each step
     * has its own try block so that a failure in one step does not skip the remaining ones.
     */
    public void saveAll() {
        try{
            music.dispose();
        }catch (Exception e){

        }
        try{
            sounds.dispose();
        }catch (Exception e){

        }
        try{
            resources.disposeAll();
        }catch (Exception e){

        }
       
    }

    /**
     * Loads achievement descriptions from achieve.dt. Before parsing, it edits the raw text so
     * that each demand object carries a libGDX class hint.
     */
    public void loadAchievements() {
        achievements.clear();
        String contents = readFileText("achieve.dt");
        if (contents != null) {
            jsonReader = new JsonReader();
            // The regex matches the literal text "demand: {" with exactly one space. A class entry
            // naming java.util.HashMap is inserted as the object's first field. Text spaced any
            // other way is left unchanged.
            contents=contents.replaceAll("demand: \\{", "demand: \\{\n class:java.util.HashMap,\n");
            JsonValue jsonArray=jsonReader.parse(contents).child;
            while(jsonArray != null) {
                achievements.add(AchievementDesc.fromJson(jsonArray));
                jsonArray = jsonArray.next;
            }
        }
    }

    /**
     * Unlike readFileText, readString throws when levelColorInfo.dt is missing. The method fills
     * two structures at once: a flat list in file order and a map from episode to level to entry.
     */
    public void loadLevelColors () {

		/* load the number of pieces at each level */
    	
			String jsonString = Gdx.files.internal("levelColorInfo.dt").readString();

			jsonReader =  new JsonReader();
			JsonValue jsonArr = jsonReader.parse(jsonString);
			
			levelColorList = new ArrayList<LevelColorVo>(jsonArr.size);
			levelColorMap = new HashMap<Integer,HashMap<Integer,LevelColorVo>>();
			
		
			HashMap<Integer, LevelColorVo> tempHashMap;
			
			JsonValue item = jsonArr.child;
			
			while(item!=null) {
				
				LevelColorVo vo = LevelColorVo.fromJson(item);
				
				
				// The first entry seen for an episode creates that episode's inner map, and later
				// entries reuse it. If the same episode and level appear twice, the map keeps the
				// last entry while the list keeps both.
				if(! levelColorMap.containsKey(vo.episode)) {

					tempHashMap = new HashMap<Integer, LevelColorVo>();
					tempHashMap.put(vo.level, vo);

					levelColorMap.put(vo.episode, tempHashMap);

				}
				else
				{
					levelColorMap.get(vo.episode).put(vo.level,vo);

				}
				
				levelColorList.add(vo);
				
				item = item.next;
			}

	}

    /**
     * Rebuilds colorTotals from scratch by summing every color entry whose level has at least one
     * star. It loads the color table first if that has not been done. Color entries use one-based
     * level numbers, which is why the grid is read at level - 1.
     */
    public void computeColorTotals() {

        LevelColorVo tempVo = new LevelColorVo();

        if(levelColorList == null)
            loadLevelColors();
        for(int i = 0; i<levelColorList.size(); i++) {

            int episode = levelColorList.get(i).episode;

            // Locked levels (-1) and unlocked levels without a win (0) add nothing to the totals.
            if (levelInfos[episode][levelColorList.get(i).level - 1].stars > 0) {

                tempVo.blue = tempVo.blue + levelColorList.get(i).blue;
                tempVo.yellow = tempVo.yellow + levelColorList.get(i).yellow;
                tempVo.red = tempVo.red + levelColorList.get(i).red;
                tempVo.green = tempVo.green + levelColorList.get(i).green;
                tempVo.mixed1 = tempVo.mixed1 + levelColorList.get(i).mixed1;
                tempVo.mixed2 = tempVo.mixed2 + levelColorList.get(i).mixed2;

            }

        }

        colorTotals = tempVo;
    }

    /**
     * Adds one level's colors only while that level still has no stars. Called before
     * setLevelResult records the win, it counts the level once. Called after the win is recorded,
     * it adds nothing. A level missing from levelColorMap throws a NullPointerException.
     */
    public void addLevelColors(int episode, int level){

        if (levelInfos[episode][level - 1].stars <= 0) {

            colorTotals.blue = colorTotals.blue + levelColorMap.get(episode).get(level).blue;
            colorTotals.yellow = colorTotals.yellow + levelColorMap.get(episode).get(level).yellow;
            colorTotals.red = colorTotals.red + levelColorMap.get(episode).get(level).red;
            colorTotals.green = colorTotals.green + levelColorMap.get(episode).get(level).green;
            colorTotals.mixed1 = colorTotals.mixed1 + levelColorMap.get(episode).get(level).mixed1;
            colorTotals.mixed2 = colorTotals.mixed2 + levelColorMap.get(episode).get(level).mixed2;

        }
    }

    /**
     * Sums the recorded best times, in seconds, across the first episodeCount episodes whose free
     * flag is 0. The sum starts from -1, so with no recorded times the result is -1. For example,
     * times of 1:30 and 0:45 give -1 + 90 + 45 = 134.
     */
    public int computeRemainingTime() {
        int remainingTime=-1;
        for(int i=0;i<episodeCount;i++){
            int episode=episodes.get(i).number;
            for(int j=0;j<episodes.get(i).lvlCount;j++){
                if(levelInfos[episode][j].seconds!=-1 && episodes.get(i).free==0){
                    remainingTime+=levelInfos[episode][j].minutes*60+levelInfos[episode][j].seconds;
                }
            }
        }
        return remainingTime;
    }

	/**
	 * Scans the whole list and keeps the last entry that matches both the episode and the level.
	 * It returns null when nothing matches. rightPositions must already be loaded by
	 * loadRightPositions, or the size call throws.
	 */
	public WrightPositionVO getRightPosition(int episode, int level) {

		WrightPositionVO rightPositionVO = null;
		if(rightPositions.size() !=0){
			for(int i=0; i<rightPositions.size(); i++){
				rightPositionVO = rightPositions.get(i).level == level && rightPositions.get(i).episode == episode?rightPositions.get(i):rightPositionVO;
			}
		}
		return rightPositionVO;
	}

    /**
     * Handles incoming cloud data by type: 0 merges the level grid and then recomputes color
     * totals from it, 1 merges achievements, and 2 merges other data. Each merged result is
     * uploaded back. Any other type is ignored.
     */
    public void mergeSaveData(int type, byte[] data) {     

        if (type == 0) {
            data = mergeLevelInfo(data);
            cloudSave.upload(type, data);
            computeColorTotals();
        }

        if (type == 1) {
            data = mergeAchievements(data);
            cloudSave.upload(type, data);
        }
        if (type == 2) {
            data = mergeOtherData(data);
            cloudSave.upload(type, data);
        }
    }

    /**
     * Resolves a cloud conflict between two saved copies, data1 as local and data2 as remote. The
     * pair is merged and the conflict is resolved with the result, and then mergeSaveData merges
     * that result into in-memory state and uploads again. A null merge result skips both steps.
     * For type 0, a version mismatch between the two copies produces that null result.
     */
    public void mergeAndUpload(int type, String storageKey, byte[] data1, byte[] data2) {

        if (type == 0) {
            byte[]  data = mergeLevelInfoPair(data1, data2);
            if(data != null){
            cloudSave.resolveConflict(type, storageKey, data);
            mergeSaveData(type, data);}
        }

        if (type == 1) {
            byte[]  data = mergeAchievementPair(data1, data2);
            if(data != null){
            cloudSave.resolveConflict(type, storageKey, data);     
            mergeSaveData(type, data);}
        }
        if (type == 2) {
            byte[]  data = mergeOtherDataPair(data1, data2);
            if(data != null){
           cloudSave.resolveConflict(type, storageKey, data);
            mergeSaveData(type, data);}
        }
    }
    /**
     * Returns true only when the episode number appears in the stored purchase list. A missing or
     * unparseable list counts as not purchased.
     */
    public boolean isPurchased(int episode) {
        int [] purchased=getPurchasedIds();
        if(purchased!=null) {
            for (int i = 0; i < purchased.length; i++) {
                if (purchased[i] == episode) {
                    return true;
                }
            }
        }else{
            return false;
        }

        return false;
    }

    /**
     * Reports only whether the level number is 100. The episode is not consulted.
     */
    public boolean isMaxed(int episode, int level) {

        return level==100;
    }

	// Opens the first level of every episode flagged free == 1
	public void resetFreeEpisodes() {
		// Stars are overwritten with 0 even if they were higher. Both callers in this class run it
		// on a freshly built grid, before any saved stars are merged in.
		for (int i = 0; i < episodes.size(); i++) {
			int episodeNumber = episodes.get(i).number;
			if (episodes.get(i).free == 1) {
				levelInfos[episodeNumber][0].stars = 0;
			}
		}
	}

    /**
     * Picks the first episode, in sorted order, that still needs more stars than totalStars, has a
     * free flag of 0 or 2, and has a state other than 1. If there is none, the result is 0. For
     * example, with totalStars 40 and episodes needing 0, 30 and 60 stars, the one needing 60 is
     * chosen.
     */
    public void updateCurrentEpisode(){
    	int episodeNumber = 0;
    	for(int i=0; i< episodes.size(); i++)
    		if(episodes.get(i).unlockStarCount > totalStars && (episodes.get(i).free == 0 || episodes.get(i).free ==2) && episodes.get(i).state != 1){
				episodeNumber=episodes.get(i).number;
				break;
			}
    	unlockedEpisode = episodeNumber;
	}
    
    /**
     * Applies the same test as updateCurrentEpisode but stores the result in nextEpisode.
     */
    public void updateNextEpisode(){
    	int episodeNumber = 0;
    	for(int i=0; i< episodes.size(); i++)
    		if(episodes.get(i).unlockStarCount > totalStars && (episodes.get(i).free == 0 || episodes.get(i).free ==2) && episodes.get(i).state != 1){
    			episodeNumber=episodes.get(i).number;
    			break;
    		}
    	nextEpisode = episodeNumber;
	}
    
    /**
     * An episode number that is not in the list gives false. So does an episode whose star
     * requirement exceeds totalStars.
     */
    public boolean isEpisodeAvailable(int episodeNumber){
    	boolean isAvailable = false;
    	for(int i=0; i< episodes.size(); i++)
    		if(episodes.get(i).number == episodeNumber && episodes.get(i).unlockStarCount <= totalStars){
				isAvailable = true;
				break;
			}
    	return isAvailable;
    }
    
    /**
     * Wipes cloud and local saves, then rebuilds the same default grid that loadSaveData creates.
     * Afterwards only level 1 of episode 0 and of each free-flag-1 episode is open, and the star,
     * episode and color state is reset to match.
     */
    public void resetProgress() {
		cloudSave.reset();
		localStore.clear();

		levelInfos = new LevelInfoVo[episodeCount][];

		// Clearing dbInfo detaches each achievement from its saved progress. As a result,
		// buildAchievementJson then writes an empty list.
		for(int i = 0; i < achievements.size(); i++) {
			
			achievements.get(i).dbInfo = null;
			
		}
		
		for (int i = 0; i < episodeCount; i++) {
            int episode = episodes.get(i).number;
            levelInfos[episode] = new LevelInfoVo[episodes.get(i).lvlCount];
            for (int j = 0; j < episodes.get(i).lvlCount; j++) {
                levelInfos[episode][j] = new LevelInfoVo();
                levelInfos[episode][j].stars = -1;
                levelInfos[episode][j].minutes = -1;
                levelInfos[episode][j].seconds = -1;
            }
        }
        // Requires an episode numbered 0 with at least one level. Otherwise this line throws.
        levelInfos[0][0].stars = 0;
        totalStars = 0;
        
		resetFreeEpisodes();
       
        // totalStars is reset first because both updaters compare against it.
        updateNextEpisode();
        updateCurrentEpisode();

        colorTotals = new LevelColorVo();
    }

    // Private methods
    private void loadSaveData() {

        // The order of the steps matters. The grid is sized from the episodes, stored data is
        // merged over the defaults, totalStars is computed from the merged grid, and color totals
        // read that same grid, so each step depends on the one before it.
        dataVersion = game.getVersionCode();
        loadEpisodes();
        episodeCount = getEpisodes().size();
        levelInfos = new LevelInfoVo[episodeCount][];
        for (int i = 0; i < episodeCount; i++) {
            int episode = episodes.get(i).number;
            levelInfos[episode] = new LevelInfoVo[episodes.get(i).lvlCount];
            for (int j = 0; j < episodes.get(i).lvlCount; j++) {
                levelInfos[episode][j] = new LevelInfoVo();
                levelInfos[episode][j].stars = -1;
                levelInfos[episode][j].minutes = -1;
                levelInfos[episode][j].seconds = -1;
            }
        }
        levelInfos[0][0].stars = 0;
		resetFreeEpisodes();

        String saveString = localStore.getLevelData();
        // With nothing stored, the default grid is written so the next launch finds valid data. It
        // is written under the current version.
        if (saveString == null || saveString.equalsIgnoreCase("")) {
        	
            DataBaseInfoVo vo = new DataBaseInfoVo();
            vo.version = Integer.toString(dataVersion);
            vo.levelInfo = levelInfos;
            saveString = vo.toJson();
            localStore.saveLevelData(saveString);
        } else {
            DataBaseInfoVo vo = new DataBaseInfoVo();
            vo.fromJson(saveString, jsonReader);
            vo.version = Integer.toString(dataVersion);
            // Merges the stored grid over the defaults and rewrites the store. A stored version
            // newer than dataVersion shows the update prompt.
            mergeLevelInfo(saveString.getBytes()).toString();
        }
      

        // Achievement descriptions come from the bundled file, while their progress comes from the
        // local store. The two are joined by id, and a description with no saved entry keeps a
        // null dbInfo.
        loadAchievements();
        ArrayList<AchievementsVo> list = loadAchievementsList();

        for (int i = 0; i < achievements.size(); i++) {
            AchievementDesc ach = achievements.get(i);
            for (int j = 0; j < list.size(); j++) {
                if (ach.id.equals(list.get(j).id)) {
                    ach.dbInfo = list.get(j);
                }
            }
        }
		otherData = loadOtherData();
        
        totalStars = computeTotalStars();

        // Color totals are computed only after the merged grid is in place, because
        // computeColorTotals counts levels that have stars.
        loadLevelColors();
        computeColorTotals();
        
        loadRightPositions();
        
    }

	/**
	 * Reads rightPosition.dt with readString, which throws if the file is missing. The list
	 * assigned first is replaced by the one sized to the parsed array.
	 */
	private void loadRightPositions() {
		rightPositions=new ArrayList<WrightPositionVO>();
		String jsonString = Gdx.files.internal("rightPosition.dt").readString();
		
		jsonReader =  new JsonReader();
		JsonValue jsonArr = jsonReader.parse(jsonString);
		
		rightPositions = new ArrayList<WrightPositionVO>(jsonArr.size);
		
	JsonValue child = jsonArr.child;
	
	while(child!=null) {
    	rightPositions.add(WrightPositionVO.fromJson(child));
    	child = child.next;
    }
		
	}

    /**
     * Records a finished level, where level is one-based. Empty time strings count as 0, and
     * non-numeric ones make parseInt throw. Nothing changes unless the new stars are at least the
     * stored stars. When they are, the method sets the stars, recomputes totalStars and the
     * current episode, unlocks the next level, and keeps the time only if it is better than the
     * stored one.
     */
    public void setLevelResult(int episode, int level, int stars, String minutes, String seconds){

        // If the episode number is not in the list, the index stays 0. Matching uses the last
        // episode with that number.
        int episodeIndex=0;
        for(int i=0; i<episodes.size(); i++)
            if(episodes.get(i).number==episode)
                episodeIndex=i;
        if("".equals(seconds)){
            seconds="0";
        }
        if("".equals(minutes)){
            minutes="0";
        }
        int minutesI= Integer.parseInt(minutes);
        int secondsI=Integer.parseInt(seconds);

        if(  levelInfos[episode][level-1].stars <= stars){
            // Tests the value stored before this result. For example, a level at 0 stars that is
            // now won with 3 stars still clears perfectSoFar.
            if( levelInfos[episode][level-1].stars < 3){
               perfectSoFar=false;
            }
            levelInfos[episode][level-1].stars=stars;
            totalStars=computeTotalStars();

            updateCurrentEpisode();
            // Because level is one-based, index level in the grid is the following level. After
            // the last level of an episode, the first level of the next episode in sorted order is
            // opened instead. In either case, only a locked level (-1) is raised to 0 and tracked.
            if(level<episodes.get(episodeIndex).lvlCount){
                if(levelInfos[episode][level].stars  == -1) {
                	levelInfos[episode][level].stars = 0;
                    game.trackEventWithParams("Levels","episode_"+episodes.get(episodeIndex).number+"/level_"+(level),"");
                }
            }else if((episodeIndex+1)<episodeCount){
            	int nextEpisode=episodes.get(episodeIndex+1).number;
                if(levelInfos[nextEpisode][0].stars == -1) {
                	levelInfos[nextEpisode][0].stars = 0;
                    game.trackEventWithParams("Levels","episode_"+episodes.get(episodeIndex+1).number+"/level_"+(level),"");
                }
            }
            // A time counts as better when no time is recorded, when its minutes are fewer, or
            // when the minutes are equal and its seconds are fewer. For example, 1:05 replaces
            // 1:10 but not 0:59. The grid is written to the local store only in this branch.
            if((levelInfos[episode][level-1].minutes==-1 && levelInfos[episode][level-1].seconds==-1)||(minutesI<levelInfos[episode][level-1].minutes) || (minutesI==levelInfos[episode][level-1].minutes && secondsI<levelInfos[episode][level-1].seconds)){
            	levelInfos[episode][level-1].minutes=minutesI;
            	levelInfos[episode][level-1].seconds=secondsI;
                DataBaseInfoVo vo = new DataBaseInfoVo();
                vo.version = Integer.toString(dataVersion);
                vo.levelInfo = levelInfos;
                localStore.saveLevelInfo(vo);
            }
        }

    }

    /**
     * Takes the coin amount from the feature field of the first shop item whose sku matches. An
     * unknown sku adds 0 coins, but the data is still saved and uploaded.
     */
    public void addCoinsForSku(String sku) {
    	ArrayList<ShopVo> list = loadShopItems();
    	int coins = 0;
    	for(int i=0; i<list.size(); i++) {
    		if(list.get(i).sku.equals(sku)){
				coins = Integer.parseInt(list.get(i).feature);
				break;
			}
    	}
    	addCoins(coins);
    }

    /**
     * Adds the episode sold under this sku to the stored purchase list, keeping the list free of
     * duplicates. When several episodes share the sku, the last one in the list wins. An unknown
     * sku writes nothing.
     */
    public void markPurchased(String sku) {
        int episode=-1;
        for (int i=0; i< episodes.size(); i++){
            if(episodes.get(i).sku.equals(sku)){
                episode=episodes.get(i).number;
            }
        }
        if(episode!=-1) {
        	int[] idArray=new int[1];
            String saveString = localStore.getPurchases();
            try {
                idArray = jsonWriter.fromJson(int[].class, saveString);
            }catch(Exception e){

            }
            // A missing or unparseable stored list falls back to a one-element array holding 0.
            // For example, buying episode 5 on an empty store saves [0,5], while a stored [3]
            // becomes [3,5].
            if(idArray==null) {
            	idArray=new int[1];
            }
            boolean found=false;
            for (int i = 0; i < idArray.length; i++) {
                if (idArray[i] == episode)
                    found=true;
            }
            if(found==false) {
            	idArray = appendInt(idArray, episode);
            }
            String str = jsonWriter.toJson(idArray);
            localStore.savePurchases(str);
        }


    }

    /**
     * Returns a new array one longer than arr, with x in the last slot. The input array is left
     * unchanged.
     */
    static int[] appendInt(int[] arr, int x) {
        int[] ret = new int[arr.length + 1];
        for (int i = 0 ; i < arr.length; i++) {
            ret[i] = arr[i];
        }
        ret[ret.length - 1] = x;
        return ret;
    }


    /**
     * Returns null when nothing is stored or the stored text does not parse as an int array.
     */
    public int[] getPurchasedIds() {
		int[] idArray = null;
		String saveString = localStore.getPurchases();
		try {
			idArray = jsonWriter.fromJson(int[].class, saveString);
		} catch (Exception e) {

		}
		return idArray;
	}

	/**
	 * Reads one cell and reports false if the episode or level index is outside the array.
	 */
	public boolean isValidIndex(LevelInfoVo [][] levelInfo, int episodeNumber, int levelNumber) {

		boolean isValid = false;

		try {
			// throws when the indices are outside the array
			int stars = levelInfo[episodeNumber][levelNumber].stars;
			isValid = true;
		}
		catch(ArrayIndexOutOfBoundsException e){

			isValid = false;

		}
		return isValid;
	}

    /**
     * Adds the amount to the coin count, where a negative amount subtracts. It then saves the
     * whole other-data record locally and uploads it as type 2. otherData must already be loaded
     * by loadSaveData.
     */
    public void addCoins(int coins){
    	
		otherData.coins = otherData.coins + coins;

		String vo = jsonWriter.toJson(otherData);

		localStore.saveOtherData(vo);

		cloudSave.upload(2, vo.getBytes());

		
	}

	public void saveAchievements() {
		// Save achievements
		localStore.saveAchievements(buildAchievementJson().toString());
	}
	/**
	 * Joins the saved progress of each achievement that has any into a JSON array. A comma is
	 * added whenever the builder already holds more than the opening bracket. For example, two
	 * saved entries give "[a,b]", and none gives "[]".
	 */
	public StringBuilder buildAchievementJson() {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("[");
		for (int i = 0; i < achievements.size(); i++) {
			AchievementDesc ach = achievements.get(i);
			if (ach.dbInfo != null) {
				if (sBuilder.length() > 1) {
					sBuilder.append(",");
				}
				ach.dbInfo.toJson(sBuilder);
			}
		}
		sBuilder.append("]");
		return sBuilder;
	}

    /**
     * Parses the stored text as a generic list, then turns each element back into text and parses
     * it again as AchievementsVo. An empty or missing store gives an empty list.
     */
    public ArrayList<AchievementsVo> loadAchievementsList() {
        ArrayList<AchievementsVo> dbInfo = new ArrayList<AchievementsVo>();
        ArrayList list = new ArrayList();

        String saveString = localStore.getAchievements();
        if (saveString != null && !saveString.equalsIgnoreCase("")) {
            jsonReader = new JsonReader();
            list = jsonWriter.fromJson(ArrayList.class, saveString);
        }
        for (int i = 0; i < list.size(); i++) {
            dbInfo.add(jsonWriter.fromJson(AchievementsVo.class, list.get(i).toString()));
        }
        return dbInfo;
    }

	/**
	 * Returns a fresh default record when nothing is stored. Otherwise it returns the stored
	 * record as parsed.
	 */
	public OtherDataVO loadOtherData() {
		OtherDataVO otherData = new OtherDataVO();
		String saveString = localStore.getOtherData();
		if (saveString != null && !saveString.equalsIgnoreCase("")) {
			otherData = jsonWriter.fromJson(OtherDataVO.class, saveString);
		}
		return otherData;
	}
    
    /**
     * Merges a serialized level grid into levelInfos, keeping the better of each level. Null or
     * empty input skips the merge, and the current grid is saved and returned. Unparseable input
     * returns the current grid without saving it. A stored version whose last three digits exceed
     * the current version's triggers the update prompt and returns the input unchanged.
     */
    public byte[] mergeLevelInfo(byte[] data) {
        DataBaseInfoVo vo = new DataBaseInfoVo();
        if (data != null && data.length > 0) {
            String remoteString = new String(data);
            if (remoteString.equals("")) {
                vo.version = Integer.toString(dataVersion);
                vo.levelInfo = levelInfos;
                String saveString = vo.toJson();
                data = saveString.getBytes();
                return data;
            }

            try{
            vo.fromJson(remoteString, jsonReader);}
            catch(Exception e){
                System.out.println("WTF is this JSON");
                e.printStackTrace();
                vo.version = Integer.toString(dataVersion);
                vo.levelInfo = levelInfos;
                String saveString = vo.toJson();
                data = saveString.getBytes();
                return data;
            }
            // saved data comes from a newer data version
            if(Integer.parseInt(vo.version)%1000>(dataVersion % 1000)){
            	game.showUpdatePrompt();
            	return data;
            	
            }
            	
             savedLevelInfos = vo.levelInfo;

            
            for (int i = 0; i < episodeCount; i++) {
                int episode =  episodes.get(i).number;
                for (int j = 0; j < episodes.get(i).lvlCount; j++) {
                    // Saved stars are taken when they are at least the local stars. The time is
                    // considered only in that case, and a saved time is copied only if it is
                    // non-negative and beats the local time, or the local level has no time yet.
                    if (isValidIndex(savedLevelInfos, episode, j) && savedLevelInfos[episode][j].stars >= levelInfos[episode][j].stars) {
                        levelInfos[episode][j].stars = savedLevelInfos[episode][j].stars;
                        if (((levelInfos[episode][j].minutes == -1 && levelInfos[episode][j].seconds == -1) || (savedLevelInfos[episode][j].minutes < levelInfos[episode][j].minutes) || (savedLevelInfos[episode][j].minutes == levelInfos[episode][j].minutes && savedLevelInfos[episode][j].seconds < levelInfos[episode][j].seconds)) && savedLevelInfos[episode][j].minutes >=0 && savedLevelInfos[episode][j].seconds >=0) {
                            levelInfos[episode][j].minutes = savedLevelInfos[episode][j].minutes;
                            levelInfos[episode][j].seconds = savedLevelInfos[episode][j].seconds;
                        }
                    }
                }
            }

        }

        // The merged grid is stamped with the current version and written to the local store, so
        // the store and levelInfos match when this returns.
        vo.version = Integer.toString(dataVersion);
        vo.levelInfo = levelInfos;
        String saveString = vo.toJson();
        localStore.saveLevelData(saveString);
        data = saveString.getBytes();
        return data;
    }

    /**
     * Merges two serialized grids without touching levelInfos. Local wins a level when its stars
     * are at least the remote stars, and its time is taken when it is better. If the local copy is
     * unparseable, data2 is returned. If the remote copy is unparseable, data1 is returned
     * unchanged. Unequal versions give null.
     */
    public byte[] mergeLevelInfoPair(byte[] data1, byte[] data2) {
        DataBaseInfoVo localVo = new DataBaseInfoVo();
        DataBaseInfoVo remoteVo = new DataBaseInfoVo();
        String localstring = new String(data1);
        String remoteString = "";
        if (data2 != null) {
            remoteString = new String(data2);
        }

        try{
            localVo.fromJson(localstring, jsonReader);}
        catch(Exception e){
            data1=data2;
           return data1;
        }
        try{
            remoteVo.fromJson(remoteString, jsonReader);}
        catch(Exception e){
            return data1;
        }
            LevelInfoVo [][] localInfo;
            LevelInfoVo[][] remoteInfo;

            localInfo = localVo.levelInfo;
            remoteInfo = remoteVo.levelInfo;
        // Here the full version numbers are compared, not just their last three digits as in
        // mergeLevelInfo.
        if(Integer.parseInt(localVo.version)==Integer.parseInt(remoteVo.version)){

            for (int i = 0; i < episodeCount; i++) {
                int episode =  episodes.get(i).number;
                for (int j = 0; j < episodes.get(i).lvlCount; j++) {
                    if (isValidIndex(localInfo, episode, j) && isValidIndex(remoteInfo, episode, j) && localInfo[episode][j].stars >= remoteInfo[episode][j].stars ) {
                        remoteInfo[episode][j].stars = localInfo[episode][j].stars;
                        if(((remoteInfo[episode][j].minutes == -1 && remoteInfo[episode][j].seconds == -1) || (localInfo[episode][j].minutes < remoteInfo[episode][j].minutes) || (localInfo[episode][j].minutes == remoteInfo[episode][j].minutes && localInfo[episode][j].seconds < remoteInfo[episode][j].seconds)) && localInfo[episode][j].minutes >=0 && localInfo[episode][j].seconds >=0) {
                            remoteInfo[episode][j].minutes = localInfo[episode][j].minutes;
                            remoteInfo[episode][j].seconds = localInfo[episode][j].seconds;
                        }
                    }
                }
            }
            remoteVo.version = Integer.toString(dataVersion);
            remoteVo.levelInfo = remoteInfo;
            data1 = remoteVo.toJson().getBytes();
            return data1;
        }
        else {
            data1 = null;

        }

        return data1;
    }

    /**
     * Merges cloud achievement progress with the local progress objects. For each shared id, the
     * higher progress is kept, and the cloud service is pushed the difference when local progress
     * is ahead. Cloud-only entries are added. Local-only entries are unlocked or incremented in
     * full. The merged list is then saved and returned.
     */
    public byte[] mergeAchievements(byte[] data) {
        ArrayList localList = new ArrayList(achievements.size());
        for (int i = 0; i < achievements.size(); i++) {
            if (achievements.get(i).dbInfo != null) {
                // These are the same objects as the achievements' dbInfo, so a progress update
                // below changes the in-memory achievements directly.
                localList.add(achievements.get(i).dbInfo);
            }
        }

        if (data != null) {
            String remoteString = new String(data);
            JsonValue jsonArr = null;
            ArrayList arrList = null;
            // An empty or unparseable cloud copy returns the local list without saving it or
            // contacting the cloud service.
            if (remoteString.equals("")) {
                return buildAchievementJson().toString().getBytes();
            }
            try {
                jsonReader = new JsonReader();
                jsonArr = jsonReader.parse(remoteString);
                arrList = new ArrayList(jsonArr.size);

                JsonValue item = jsonArr.child;
                while (item != null) {
                    arrList.add(AchievementsVo.fromJson(item));
                    item = item.next;
                }
            } catch (Exception e) {
                return buildAchievementJson().toString().getBytes();
            }

            ArrayList<String> idList = new ArrayList<String>();
            ArrayList<AchievementsVo> tcList=new ArrayList<AchievementsVo>();
            for (int j = 0; j < arrList.size(); j++) {
                idList.add(((AchievementsVo)arrList.get(j)).id);
                boolean soFar=false;
                for (int k = 0; k < localList.size(); k++) {
                    if (((AchievementsVo)localList.get(k)).id.equals(((AchievementsVo)arrList.get(j)).id)) {

                        if (((AchievementsVo) arrList.get(j)).progress >= ((AchievementsVo) localList.get(k)).progress){
                            ((AchievementsVo) localList.get(k)).progress = ((AchievementsVo) arrList.get(j)).progress;
                        }else{
                            // For example, local progress 7 against cloud progress 4 increments
                            // the cloud achievement by 3. Local progress is left at 7.
                            cloudSave.incrementAchievement(((AchievementsVo)localList.get(k)).id, ((AchievementsVo)localList.get(k)).progress - ((AchievementsVo)arrList.get(j)).progress);
                        }
                        soFar=true;
                        break;
                    }
                }
                if(soFar==false){
                    tcList.add(((AchievementsVo) arrList.get(j)));
                }
            }
            for (int a = 0; a< localList.size(); a++){
                if(!idList.contains(((AchievementsVo)localList.get(a)).id)){
                    // A local-only achievement that is not incremental is unlocked outright. An
                    // incremental one is incremented by its whole local progress.
                    if(!((AchievementsVo)localList.get(a)).incremental){
                        cloudSave.unlockAchievement(((AchievementsVo)localList.get(a)).id);
                    }else{
                        cloudSave.incrementAchievement(((AchievementsVo) localList.get(a)).id, ((AchievementsVo) localList.get(a)).progress);
                    }
                  }
            }
            localList.addAll(tcList);
        }

        // Reattaches the merged entries, so achievements that were new from the cloud gain a
        // dbInfo.
        for (int i = 0; i < achievements.size(); i++) {
            for (int j = 0; j < localList.size(); j++) {
                if (achievements.get(i).id.equals(((AchievementsVo)localList.get(j)).id)) {
                	achievements.get(i).dbInfo = (AchievementsVo)localList.get(j);
                }
            }
        }
        
        String vo = jsonWriter.toJson(localList, null ,AchievementsVo.class);
        localStore.saveAchievementList(vo);
        return vo.getBytes();
    }

    /**
     * Merges two achievement lists, with the cloud list as the base. A local entry ahead of the
     * cloud is raised to the local progress, and the cloud service is incremented by the gap.
     * Local-only entries are unlocked or incremented and then appended. Nothing is saved locally.
     */
    public byte[] mergeAchievementPair(byte[] data1, byte[] data2) {
        ArrayList<AchievementsVo> localList = new ArrayList<AchievementsVo>();
        ArrayList<AchievementsVo> cloudList = new ArrayList<AchievementsVo>();
        String localstring = new String(data1);
        String remoteString = "";
        if (data2 != null) {
            remoteString = new String(data2);
        }
        // If the local copy is unparseable, data2 is returned. If the remote copy is unparseable,
        // data1 is returned unchanged.
        try {
            ArrayList list1 = jsonWriter.fromJson(ArrayList.class, localstring);
            for (int i = 0; i < list1.size(); i++) {
                localList.add(jsonWriter.fromJson(AchievementsVo.class, list1.get(i).toString()));
            }}
        catch (Exception e){
            data1=data2;
            return data1;
        }
        try {
            ArrayList list2 = jsonWriter.fromJson(ArrayList.class, remoteString);
            for (int i = 0; i < list2.size(); i++) {
                cloudList.add(jsonWriter.fromJson(AchievementsVo.class, list2.get(i).toString()));
            }}
        catch (Exception e){ return data1;}

        ArrayList<AchievementsVo> tcList=new ArrayList<AchievementsVo>();
        for (int j = 0; j < localList.size(); j++) {
            boolean soFar=false;
            for (int k = 0; k < cloudList.size(); k++) {
                if ((cloudList.get(k).id).equals(localList.get(j).id)) {

                    if (localList.get(j).progress > cloudList.get(k).progress){
                        cloudSave.incrementAchievement(cloudList.get(k).id, localList.get(j).progress - cloudList.get(k).progress);
                        cloudList.get(k).progress = localList.get(j).progress;
                    }
                    soFar=true;
                    break;
                }
            }
            if(soFar==false){
                tcList.add(localList.get(j));
            }
        }
        for (int a = 0; a< tcList.size(); a++){
            if(!tcList.get(a).incremental){
                cloudSave.unlockAchievement(tcList.get(a).id);
            }else{
                cloudSave.incrementAchievement(tcList.get(a).id, tcList.get(a).progress);
            }
        }
        cloudList.addAll(tcList);

        String json = jsonWriter.toJson(cloudList, null ,AchievementsVo.class);
        data1 = json.getBytes();
        return data1;
    }

    /**
     * Merges cloud other data into otherData. It keeps the larger help count and the larger coin
     * count, and adds the cloud unlock records whose episode number and friend id pair is not
     * already present. The result replaces otherData and is saved locally.
     */
    public byte[] mergeOtherData(byte[] data) {
        OtherDataVO localData = otherData;
        if (localData == null) {
            localData = new OtherDataVO();
        }

        if (data != null) {
            String remoteString = new String(data);
            // An empty or unparseable cloud copy returns the local record without saving it.
            if (remoteString.equals("")) {
                return jsonWriter.toJson(localData).getBytes();
            }

            OtherDataVO parsedCloudData;
            try {
                parsedCloudData = jsonWriter.fromJson(OtherDataVO.class, remoteString);
            } catch (Exception e) {
                return jsonWriter.toJson(localData).getBytes();
            }

            if (parsedCloudData.helpCount > localData.helpCount) {
                localData.helpCount = parsedCloudData.helpCount;
            }
            if (parsedCloudData.coins > localData.coins) {
            	localData.coins = parsedCloudData.coins;
            }

            ArrayList<FbUnlockVO> remaining = new ArrayList<FbUnlockVO>();
            for (int i = 0; i < parsedCloudData.fbUnlockInfo.size(); i++) {
                boolean flag = false;
                for (int j = 0; j < localData.fbUnlockInfo.size(); j++) {
                    if (parsedCloudData.fbUnlockInfo.get(i).episodeNumber == localData.fbUnlockInfo.get(j).episodeNumber && parsedCloudData.fbUnlockInfo.get(i).friendId.equals(localData.fbUnlockInfo.get(j).friendId)) {
                        flag = true;
                    }
                }
                if (flag == false) {
                    remaining.add(parsedCloudData.fbUnlockInfo.get(i));
                }
            }
            localData.fbUnlockInfo.addAll(remaining);
        }
        
        otherData = localData;
        String saveString = jsonWriter.toJson(localData);
        localStore.saveOtherData(saveString);
        return saveString.getBytes();
    }

    /**
     * Combines two serialized other-data records into the remote one, using the same max and union
     * rules as mergeOtherData. It leaves otherData and the local store untouched.
     */
    public byte[] mergeOtherDataPair(byte[] data1, byte[] data2) {
    	OtherDataVO localVo = new OtherDataVO();
        OtherDataVO remoteVo = new OtherDataVO();
        String localstring = new String(data1);
        String remoteString = "";
        if (data2 != null) {
            remoteString = new String(data2);
        }

        // If the local copy is unparseable, data2 is returned. If the remote copy is unparseable,
        // data1 is returned unchanged.
        try {
            localVo = jsonWriter.fromJson(OtherDataVO.class, localstring);}
        catch (Exception e){
            data1=data2;
            return data1;
        }
        try {
            remoteVo = jsonWriter.fromJson(OtherDataVO.class, remoteString);}
        catch (Exception e){
            return data1;
        }


            if (localVo.helpCount > remoteVo.helpCount) {
                remoteVo.helpCount = localVo.helpCount;
            }
            if (localVo.coins > remoteVo.coins) {
            	remoteVo.coins = localVo.coins;
            }

            ArrayList<FbUnlockVO> remaining = new ArrayList<FbUnlockVO>();
            for (int i = 0; i < localVo.fbUnlockInfo.size(); i++) {
                boolean flag = false;
                for (int j = 0; j < remoteVo.fbUnlockInfo.size(); j++) {
                    if (localVo.fbUnlockInfo.get(i).episodeNumber == remoteVo.fbUnlockInfo.get(j).episodeNumber && localVo.fbUnlockInfo.get(i).friendId.equals(remoteVo.fbUnlockInfo.get(j).friendId)) {
                        flag = true;
                    }
                }
                if (flag == false) {
                    remaining.add(localVo.fbUnlockInfo.get(i));
                }
            }
            remoteVo.fbUnlockInfo.addAll(remaining);
        data1 = jsonWriter.toJson(remoteVo).getBytes();
        return data1;
    }

    /**
     * Sums only positive star counts, so locked (-1) and unwon (0) levels add nothing. For
     * example, levels at 3, 2, 0 and -1 give 5.
     */
    public int computeTotalStars() {
        int stars=0;
        for(int i=0; i<episodes.size(); i++){
            int episode=episodes.get(i).number;
            for(int j=0; j<levelInfos[episode].length; j++){
                if(levelInfos[episode][j].stars>0){
                    stars+=levelInfos[episode][j].stars;
                }
            }
        }
        return stars;
    }

    /**
     * Returns the position of the episode in the sorted list. An unknown number also gives 0,
     * which cannot be told apart from the first episode.
     */
    public int indexOfEpisode(int episode){
        for(int i=0; i<episodes.size();i++){
            if(episodes.get(i).number==episode){
                System.out.println(i);
                return i;
            }
        }
        return 0;
    }
    
    /**
     * Parses shop.dt again on every call, and readString throws if the file is missing.
     */
    public ArrayList<ShopVo> loadShopItems () {

    	String jsonString = Gdx.files.internal("shop.dt").readString();

		JsonValue jsonArr = jsonReader.parse(jsonString);
		
		ArrayList<ShopVo> list = new ArrayList<ShopVo>(jsonArr.size);

		JsonValue item = jsonArr.child;
		
		while(item!=null) {
			
			ShopVo shopVo = ShopVo.fromJson(item);
			list.add(shopVo);
			
			item = item.next;
		}
		
		return list;
    }

	/**
	 * Returns the first shop item whose sku matches, or null when there is none. The file is
	 * re-read on each call, as in loadShopItems.
	 */
	public ShopVo getShopItem (String sku) {

		ShopVo returnVo = null;
		
		String jsonString = Gdx.files.internal("shop.dt").readString();

		JsonValue jsonArr = jsonReader.parse(jsonString);
		
		ArrayList<ShopVo> list = new ArrayList<ShopVo>(jsonArr.size);

		JsonValue item = jsonArr.child;
		
		while(item!=null) {
			ShopVo shopVo = ShopVo.fromJson(item);
			list.add(shopVo);
			item = item.next;
		}
		
		for(int i=0; i<list.size(); i++)
			if(list.get(i).sku.equals(sku)) {
				returnVo = list.get(i);
				break;
				}
		
		return returnVo;
    }
    
    /**
     * An sku whose episode number is 0, or that matches no episode, is reported as not purchased.
     */
    public boolean isSkuPurchased(String sku) {
    	
    	boolean isPurchased = false;
    	int episodeNumber = 0;
    	for(int i=0; i<episodes.size(); i++) 
    		if(episodes.get(i).sku.equals(sku))
    			episodeNumber = episodes.get(i).number;
    	if(episodeNumber != 0) 
    		isPurchased = isPurchased(episodeNumber);
    	
    	return isPurchased;
		
	}
    
    /**
     * When several episodes share the sku, the last match wins. An unknown sku gives 0.
     */
    public int getEpisodeNumberBySku(String sku) {
    	int episodeNumber = 0;
    	for(int i=0; i<episodes.size(); i++) 
    		if(episodes.get(i).sku.equals(sku))
    			episodeNumber = episodes.get(i).number;
    	return episodeNumber;
	}

}
