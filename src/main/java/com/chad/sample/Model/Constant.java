/*
 * Static lookup tables of sura names with their aya counts, and of reciters' path names with
 * display names. surahs and ayaCount run in reverse sura order, with index 0 An-Nas and index 113
 * Al-Fatihah, so sura n sits at index 114 - n. qoryPathName and qoryName are parallel: the same
 * index gives one reciter's path segment and display name.
 */
package com.chad.sample.Model;

public class Constant {
    public static String [] surahs = {"An-Nas","Al-Falaq","Al-Ikhlas","Al-Lahab","An-Nasr","Al-Kafirun","Al-Kausar","Al-Ma'un","Quraisy","Al-Fil","Al-Humazah","Al-'Asr","At-Takasur","Al-Qari'ah","Al-'Adiyat","Az-Zalzalah","Al-Bayyinah","Al-Qadr","Al-'Alaq","At-Tin","Asy-Syarh","Ad-Duha","Al-Lail","Asy-Syams","Al-Balad","Al-Fajr","Al-Ghasyiyah","At-A'la","At-Tariq","Al-Buruj","Al-Insyiqaq","Al-Mutaffifin","Al-Infitar","At-Takwir","'Abasa","An-Nazi'at","An-Naba'","Al-Mursalat","Al-Insan","Al-Qiyamah","Al-Muddassir","Al-Muzzammil","Al-Jinn","Nuh","Al-Ma'arij","Al-Haqqah","Al-Qalam","Al-Mulk","At-Tahrim","At-Talaq","At-Tagabun","Al-Munafiqun","Al-Jumu'ah","As-Saff","Al-Mumtahanah","Al-Hasyr","Al-Mujadalah","Al-Hadid","Al-Waqi'ah","Ar-Rahman","Al-Qamar","An-Najm","At-Tur","Az-Zariyat","Qaf","Al-Hujurat","Al-Fath","Muhammad","Al-Ahqaf","Al-Jasiyah","Ad-Dukhan","Az-Zukhruf","Asy-Syura","Fussilat","Gafir","Az-Zumar","Sad","As-Saffat","Yasin","Fatir","Saba'","Al-Ahzab","As-Sajdah","Luqman","Ar-Rum","Al-Ankabut","Al-Qasas","An-Naml","Asy-Syu'ara","Al-Furqan","An-Nur","Al-Mu'minun","Al-Hajj","Al-Anbiya","Taha","Maryam","Al-Kahf","Al-Isra'","An-Nahl","Al-Hijr","Ibrahim","Ar-Ra'd","Yusuf","Hud","Yunus","At-Taubah","Al-Anfal","Al-A'raf","Al-An'am","Al-Ma'idah","An-Nisa'","Ali'Imran","Al-Baqarah","Al-Fatihah"};
    /**
     * Index-aligned with surahs across 114 entries. Index 0 pairs An-Nas with 6, index 112 pairs
     * Al-Baqarah with 286 and index 113 pairs Al-Fatihah with 7.
     */
    public static int [] ayaCount = {6,5,4,5,3,6,3,7,4,5,9,3,8,11,11,8,8,5,19,8,8,11,21,15,20,30,26,19,17,22,25,36,19,29,42,46,40,50,31,40,56,20,28,28,44,52,52,30,12,12,18,11,11,14,13,24,22,29,96,78,55,62,49,60,45,18,29,38,35,37,59,89,53,54,85,75,88,182,83,45,54,73,30,34,60,69,88,93,227,77,64,118,78,112,135,98,110,111,128,99,52,43,111,123,109,129,75,206,165,120,176,200,286,7};
    /**
     * Six entries, each matching the qoryName entry at the same index; index 0 pairs "alafasy"
     * with the first display name.
     */
    public static String [] qoryPathName = {"alafasy","fares_abbad","ghamadi","hudaify","muhammad_ayyub","muhammad_jibreel"};
    public static String [] qoryName = {"Mishary Rashid Al-Afasy","Fares Abbad","Sad Al-Ghamadi","Ali Abdurahman Al-Hudaify","Muhammad Ayyub","Muhammad Jibreel"};


    /**
     * Builds its own copy of the same name list on each call instead of reading surahs, so changes
     * to surahs do not reach it. Position 1 gives index 113, "Al-Fatihah", and position 114 gives
     * index 0, "An-Nas". Any position outside 1 to 114 throws ArrayIndexOutOfBoundsException.
     */
    public static String getSurahName(int position) {
        String[] surahName = new String[]{"An-Nas","Al-Falaq","Al-Ikhlas","Al-Lahab","An-Nasr","Al-Kafirun","Al-Kausar","Al-Ma'un","Quraisy","Al-Fil","Al-Humazah","Al-'Asr","At-Takasur","Al-Qari'ah","Al-'Adiyat","Az-Zalzalah","Al-Bayyinah","Al-Qadr","Al-'Alaq","At-Tin","Asy-Syarh","Ad-Duha","Al-Lail","Asy-Syams","Al-Balad","Al-Fajr","Al-Ghasyiyah","At-A'la","At-Tariq","Al-Buruj","Al-Insyiqaq","Al-Mutaffifin","Al-Infitar","At-Takwir","'Abasa","An-Nazi'at","An-Naba'","Al-Mursalat","Al-Insan","Al-Qiyamah","Al-Muddassir","Al-Muzzammil","Al-Jinn","Nuh","Al-Ma'arij","Al-Haqqah","Al-Qalam","Al-Mulk","At-Tahrim","At-Talaq","At-Tagabun","Al-Munafiqun","Al-Jumu'ah","As-Saff","Al-Mumtahanah","Al-Hasyr","Al-Mujadalah","Al-Hadid","Al-Waqi'ah","Ar-Rahman","Al-Qamar","An-Najm","At-Tur","Az-Zariyat","Qaf","Al-Hujurat","Al-Fath","Muhammad","Al-Ahqaf","Al-Jasiyah","Ad-Dukhan","Az-Zukhruf","Asy-Syura","Fussilat","Gafir","Az-Zumar","Sad","As-Saffat","Yasin","Fatir","Saba'","Al-Ahzab","As-Sajdah","Luqman","Ar-Rum","Al-Ankabut","Al-Qasas","An-Naml","Asy-Syu'ara","Al-Furqan","An-Nur","Al-Mu'minun","Al-Hajj","Al-Anbiya","Taha","Maryam","Al-Kahf","Al-Isra'","An-Nahl","Al-Hijr","Ibrahim","Ar-Ra'd","Yusuf","Hud","Yunus","At-Taubah","Al-Anfal","Al-A'raf","Al-An'am","Al-Ma'idah","An-Nisa'","Ali'Imran","Al-Baqarah","Al-Fatihah"};
        return surahName[114-position];
    }
}
