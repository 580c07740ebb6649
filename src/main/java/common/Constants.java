/*
 * Holds the game's shared configuration and mutable global state as static fields: collision
 * category bits with matching masks, scene ids, object type names, camera size, and many flags,
 * counters and level values. Other classes read and write these fields directly. Nothing here
 * synchronizes access, so every reader sees whatever the last writer stored. MissionButton, for
 * instance, sets CURRENT_LEVEL and levelId before switching to GAME_SCENE.
 */
package common;

public class Constants {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f ;
	
	// Collider detection bits
	public static final short CATEGORYBIT_WALL = 1;
	/**
	 * Each category is a distinct power of two (1 through 128), so categories can be ORed into one
	 * mask and tested with a bitwise AND.
	 */
	public static final short CATEGORYBIT_PLAYER = 2;
	public static final short CATEGORYBIT_BULLET = 4;
	public static final short CATEGORYBIT_ENEMY = 8;
	public static final short CATEGORYBIT_ENEMYWALL = 16;
	public static final short CATEGORYBIT_PLAYERBODY = 32;
	public static final short CATEGORYBIT_PLAYERBULLET = 64;
	public static final short CATEGORYBIT_ENEMYBODY = 128;
	// masks
	public static final short MASKBITS_WALL = -1;
	/**
	 * As a short, -1 has all 16 bits set, so the wall mask includes every category defined above.
	 */
	public static final short MASKBITS_PLAYER = CATEGORYBIT_WALL;
	/**
	 * Each mask ORs together the categories an object may touch. Bullets get 1 | 32 = 33, meaning
	 * walls and player bodies only.
	 */
	public static final short MASKBITS_BULLET = CATEGORYBIT_WALL | CATEGORYBIT_PLAYERBODY;
	public static final short MASKBITS_ENEMY = CATEGORYBIT_WALL | CATEGORYBIT_ENEMYWALL;
	public static final short MASKBITS_ENEMYWALL = CATEGORYBIT_WALL | CATEGORYBIT_ENEMY | CATEGORYBIT_ENEMYBODY;
	public static final short MASKBITS_PLAYERBODY = CATEGORYBIT_BULLET;
	/**
	 * The player-bullet and enemy-body pair list each other. This mask holds 128 (enemy body), and
	 * MASKBITS_ENEMYBODY holds 64 (player bullet), so each side's mask names the other's category.
	 */
	public static final short MASKBITS_PLAYERBULLET = CATEGORYBIT_WALL | CATEGORYBIT_ENEMYBODY;
	public static final short MASKBITS_ENEMYBODY = CATEGORYBIT_WALL | CATEGORYBIT_ENEMYWALL | CATEGORYBIT_PLAYERBULLET;
	
	// scene ids for the camera
	public static final int LOADING_SCENE = 0;
	/**
	 * These scene ids are handed to the engine's setScene, and MissionButton passes GAME_SCENE to
	 * start a level.
	 */
	public static final int MENU_SCENE = 1;
	public static final int GAME_LEVEL = 2;
	public static final int GAME_SCENE = 3;
	
	// software constant
	public static final float GRAVITY_EARTH = 9.80665f;
	
	// Game scene
	public static final String PLAYER = "PLAYER";
	public static final String TERRAIN = "TERRAIN";
	public static final String COINS= "COINS";
	public static final String FINISHPOINT= "FINISHPOINT";
	public static final String TURNINGLEFT= "TURNINGLEFT";
	public static final String TURNINGRIGHT="TURNINGRIGHT";
	public static final String DIEPOINT= "DIEPOINT";
	public static final String JUMPINGPOINT = "JUMPINGPOINT";
	public static final String FASTRUNPOINT = "FASTRUNPOINT";
	public static final String SLOWRUNPOINT = "SLOWRUNPOINT";
	
	
	
	/**
	 * From here on the fields are non-final, so they act as process-wide game state that stays set
	 * until some code overwrites it.
	 */
	public static int score;
	public static int extraScore = 0;
	
	public static final int CAMERA_HEIGHT = 600;
	public static final int CAMERA_WIDTH = 1024;
	
	public static boolean isDeerGrounded = false;
	
	public static boolean isplayerCollideswithcoins = false;
	public static boolean isplayerturnleft = false;
	public static boolean isplayerturnright = false;
	
	public static boolean jumpingpoint = false;
	public static boolean diepoint = false;
	public static boolean finishpoint = false;
	public static boolean fastrunpoint = false;
	public static boolean slowrunpoint = false;
	

	public static boolean isSpeedUp = false;
	public static boolean isSlowDown = true;
	public static boolean isJumpExtraPowerUpUsed = false;
	public static boolean isOneUpPowerUpUsed = false;
	public static boolean isMagnetOn = true;
	public static boolean isAutoSmashOneStarPowerUpUsed = false;
	public static boolean isAutoRunnerPowerUpUsed = false;
	
	public static int gameSceneDistance = 0;
	public static int distance1=0;
	public static int distance2=0;
	public static int distance3=0;
	
	public static int stoneCounter= 0;
	public static int tryCounter= 0;
	
	public static boolean isSoundOn=true;
	 /**
	  * Holds the selected level number as text; MissionButton copies a mission name from "1" to
	  * "25" into it.
	  */
	 public static String levelId="1";
	 public static final int ENEMY_VELOCITY = 1;
	 public static final int PLAYER_VELOCITY  = 1;
	 
	 public static int lastLevelIndex=0;
	 public static int UNLOCKED_LEVEL=1;
	 
	 /**
	  * Each CHECK_MY_LEVEL field starts equal to its numeric suffix, 1 through 25, but none of
	  * them is final.
	  */
	 public static int CHECK_MY_LEVEL1=1;
	 public static int CHECK_MY_LEVEL2=2;
	 public static int CHECK_MY_LEVEL3=3;
	 public static int CHECK_MY_LEVEL4=4;
	 public static int CHECK_MY_LEVEL5=5;
	 public static int CHECK_MY_LEVEL6=6;
	 public static int CHECK_MY_LEVEL7=7;
	 public static int CHECK_MY_LEVEL8=8;
	 public static int CHECK_MY_LEVEL9=9;
	 public static int CHECK_MY_LEVEL10=10;
	 
	 public static int CHECK_MY_LEVEL11=11;
	 public static int CHECK_MY_LEVEL12=12;
	 public static int CHECK_MY_LEVEL13=13;
	 public static int CHECK_MY_LEVEL14=14;
	 public static int CHECK_MY_LEVEL15=15;
	 public static int CHECK_MY_LEVEL16=16;
	 public static int CHECK_MY_LEVEL17=17;
	 public static int CHECK_MY_LEVEL18=18;
	 public static int CHECK_MY_LEVEL19=19;
	 public static int CHECK_MY_LEVEL20=20;

	 public static int CHECK_MY_LEVEL21=21;
	 public static int CHECK_MY_LEVEL22=22;
	 public static int CHECK_MY_LEVEL23=23;
	 public static int CHECK_MY_LEVEL24=24;
	 public static int CHECK_MY_LEVEL25=25;
	 
	 /**
	  * Stays 0 until MissionButton.action parses an active mission's name into it; for example,
	  * the name "7" gives 7.
	  */
	 public static int CURRENT_LEVEL=0;
	 
	 public static int selectValue= 0;
	 public static boolean walkright=false;
	 public static boolean walkleft=false;
}
