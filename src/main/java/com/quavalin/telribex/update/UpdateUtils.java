/*
 * Holds the fixed download location on external storage and the helpers the update flow uses.
 * These check that the card is mounted, delete an old file, read this app's version name and
 * compare dotted version strings part by part as numbers.
 */
package com.quavalin.telribex.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class UpdateUtils {
	public static String apkFileName = "tcyg.apk";
	/**
	 * These paths are built once when the class loads, so apkFilePath keeps the storageDir value
	 * from that moment even if storageDir is reassigned later.
	 */
	public static String storageDir = Environment.getExternalStorageDirectory() + File.separator + "tcyg";
	public static String apkFilePath = storageDir + File.separator + apkFileName;
	
	/**
	 * 判断SD卡是否已挂载
	 * @return true 挂载成功，false 挂载失败
	 */
	public static boolean isSdCardMounted(){
		boolean isMounted = false;
		String status = Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED.equals(status)){
			isMounted = true;
		}
		return isMounted;
	}
	
	public static void deleteFile(String filePath){
		File file = new File(filePath);
		if(file.exists()){
			file.delete();
		}
	}
	
	/**
	 * Returns null when the package manager cannot find this app's own package.
	 */
	public static final String getVersionName(Context context) {  
        String version = null;  
        try {  
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),  
                    0);  
            version = pi.versionName;  
  
        } catch (PackageManager.NameNotFoundException e) {  
            e.printStackTrace();  
        }  
        return version;  
    }  
	
	/** 
	 * 功能描述：判断serverVersion是否比localVersion新
	 * */  
	public static boolean isVersionNewer(String localVersion, String serverVersion)
	{   
		
		// 是否需要升级,只有服务器版本比客户端版本高才需要升级  
		boolean isNewer = false;    
		// If either version is null the method returns false.
		if(!(localVersion == null || serverVersion == null)) {    		
			try{	
				String[] localArray = localVersion.split("\\.");	
				String[] serverArray = serverVersion.split("\\.");	
				
				int minSize = localArray.length;	  		
				if (minSize > serverArray.length) {		
					minSize = serverArray.length;		
				}	
			   
				// Parts are compared left to right up to the shorter length and the first
				// differing part decides. Server 1.10 against local 1.9 is newer because 10 > 9,
				// while server 1.2.1 against local 1.2 is newer only through the length check
				// below.
				for(int i=0; i<minSize; i++) {		
					if(!serverArray[i].equals(localArray[i])) {	
						if(Integer.valueOf(serverArray[i]) > Integer.valueOf(localArray[i])) {	
							isNewer = true;	
						}	
						break;
					} 
					if(i == minSize - 1 && serverArray.length > localArray.length) {
						isNewer = true;
					}
				}
		   }catch(Exception e){
			   // A non-numeric part such as "1.a" throws NumberFormatException, which is caught
			   // here and leaves the result false.
			   e.printStackTrace();
		   }
			
	 	}     
	   
		return isNewer; 
	}
}
