/*
 * Static helpers that turn file metadata and payment amounts into display values: they strip known
 * document extensions from names, pick an icon drawable for a short file type, format byte sizes,
 * cent amounts and epoch-millisecond dates as text, and choose a reporting tag from a type code
 * and a file type. getMimeType maps a path's extension through fileTypeMap to the short codes that
 * getFileIcon and getReportTag accept, and findFirstFile looks for an entry in directories under
 * ApiConfig.defaultBaseUrl. The only static field is that table, and no method needs another to be
 * called first.
 */
package com.taldania.ishare.utils;

import com.taldania.ishare.R;
import com.taldania.ishare.config.ApiConfig;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {


    /**
     * Maps a lowercase dotted extension to its short type, folding .docx, .pptx and .xlsx into the
     * same codes as their shorter forms; getMimeType matches only against the first column.
     */
    public static final String[][] fileTypeMap = new String[][]{
            { ".txt", "txt" },
            { ".pdf", "pdf" },
            { ".doc", "doc" },
            { ".ppt", "ppt" },
            { ".xls", "xls" },
            { ".docx", "doc" },
            { ".pptx", "ppt" },
            { ".xlsx", "xls" }
    };

    public static String stripExtension(String filename){
        String filenameFinal=null;
        if(StringUtils.isEmpty(filename)) return "";
        // Removes every occurrence anywhere in the name, not just a trailing one, and matches only
        // all-lowercase or all-uppercase spellings. Longer extensions are replaced before their
        // prefixes: with ".doc" replaced first, "a.docx" would become "ax".
        filenameFinal = filename.replace(".docx","")
                .replace(".DOCX","").replace(".doc","")
                .replace(".DOC","").replace(".txt","")
                .replace(".TXT","").replace(".pdf","")
                .replace(".PDF","").replace(".xlsx","")
                .replace(".XLSX","").replace(".xls","")
                .replace(".XLS","").replace(".pptx","")
                .replace(".PPTX","").replace(".ppt","")
                .replace(".PPT","");
        return filenameFinal;
    }

    /**
     * Empty and unlisted values, "docx" included, fall back to home_doc, and matching is exact and
     * case-sensitive.
     */
    public static int getFileIcon(String fileType){
        if(StringUtils.isEmpty(fileType)){
            return R.drawable.home_doc;
        }
        switch (fileType){
            case "doc":
                return R.drawable.home_doc;
            case "xls":
            case "xlsx":
                return R.drawable.home_xls;
            case "txt":
                return R.drawable.home_txt;
            case "ppt":
            case "pptx":
                return R.drawable.home_ppt;
            case "pdf":
                return R.drawable.home_pdf;
            default:
                return R.drawable.home_doc;
        }
    }

    public static String formatFileSize(long fileSize) {
        if (fileSize == 0l) {
            return "0.0kB";
        }
        // Integer division drops the leftover bytes, so the MB branch starts from whole KB and
        // needs more than 1024 of them: 1,048,576 bytes is exactly 1024 KB and stays in KB, while
        // 5,000,000 bytes gives 4882 KB and switches to MB.
        long fileSizeK = fileSize / 1024;
        if (fileSizeK > 1024) {

            return DateUtils.divide(fileSizeK, (double) 1024, 1) + "MB";
        }
        return DateUtils.divide(fileSize, (double) 1024, 1) + "KB";

    }

    public static String formatMoney(long price){
        DecimalFormat df = new DecimalFormat("0.00");
        float yuan = price/100.0f;
        String divide = df.format(yuan);
        // Price is in cents, and only one trailing zero is cut, so 1250 prints "12.5" but 1200
        // prints "12.0".
        if("0".equals(divide.substring(divide.length()-1, divide.length()))){
            divide = divide.substring(0, divide.length()-1);
        }
        return divide;

    }
    public static String formatDate(long date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = simpleDateFormat.format(new Date(0+date));
        return dateString;
    }
    public static String formatDateString(String date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long dateLong=0;
        try{
            // Null or non-numeric input leaves dateLong at 0, which gives the epoch's date in the
            // default time zone instead of an exception.
            dateLong = Long.parseLong(date);
        } catch(Exception e){

        }
        String dateString = simpleDateFormat.format(new Date(dateLong));
        return dateString;
    }

    public static String getReportTag(String typeCode, String fileType){
        // Kept when fileType is in none of the three groups or typeCode is not one of the five
        // codes checked: ("1818", "xlsx") gives "Q_M_FD_xls_zzbg_relevant_1", while ("1817",
        // "pdf") stays at this value.
        String tag="Q_M_FD_hot_home";
        if("doc".equals(fileType) || "docx".equals(fileType)
                || "txt".equals(fileType) || "pdf".equals(fileType)){
            if("1816".equals(typeCode)){
                tag = "Q_M_FD_doc_jy_relevant_1";
            } else if("1818".equals(typeCode)){
                tag = "Q_M_FD_doc_zzbg_relevant_1";
            } else if("1819".equals(typeCode)){
                tag = "Q_M_FD_doc_shxx_relevant_1";
            } else if("1820".equals(typeCode)){
                tag = "Q_M_FD_doc_zyzl_relevant_1";
            } else if("1821".equals(typeCode)){
                tag = "Q_M_FD_doc_jjgl_relevant_1";
            }
        } else if("xls".equals(fileType) || "xlsx".equals(fileType)){
            if("1816".equals(typeCode)){
                tag = "Q_M_FD_xls_jy_relevant_1";
            } else if("1818".equals(typeCode)){
                tag = "Q_M_FD_xls_zzbg_relevant_1";
            } else if("1819".equals(typeCode)){
                tag = "Q_M_FD_xls_shxx_relevant_1";
            } else if("1820".equals(typeCode)){
                tag = "Q_M_FD_xls_zyzl_relevant_1";
            } else if("1821".equals(typeCode)){
                tag = "Q_M_FD_xls_jjgl_relevant_1";
            }
        } else if("ppt".equals(fileType) || "pptx".equals(fileType)){
            if("1816".equals(typeCode)){
                tag = "Q_M_FD_ppt_jy_relevant_1";
            } else if("1818".equals(typeCode)){
                tag = "Q_M_FD_ppt_zzbg_relevant_1";
            } else if("1819".equals(typeCode)){
                tag = "Q_M_FD_ppt_shxx_relevant_1";
            } else if("1820".equals(typeCode)){
                tag = "Q_M_FD_ppt_zyzl_relevant_1";
            } else if("1821".equals(typeCode)){
                tag = "Q_M_FD_ppt_jjgl_relevant_1";
            }
        }
        return tag;
    }
    /**
     * 将元转成为分
     * @param money
     * @return
     */
    public static int toCents(double money)
    {
        // Rounds to two decimals first, then the product is rounded to the nearest cent. For
        // example, 12.345 becomes "12.35" and then 1235 cents.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Locale.US forces a dot as the decimal separator so Double.valueOf can parse the text; a
        // comma from another default locale would make it throw.
        double tmpMoney = Double.valueOf(df.format(money));
        // Math.round yields a long, and the int cast keeps the value correct only up to
        // Integer.MAX_VALUE cents.
        int cents = (int) Math.round(tmpMoney * 100);

        return cents;
    }

    /**
     * 将分转换成为元
     * @param cents
     * @return
     */
    public static String centsToYuanString(long cents)
    {
        BigDecimal bigDecimal = BigDecimal.valueOf(Long.valueOf(cents));
        // Dividing by 100 always terminates, so this exact divide cannot throw, and the scale
        // grows only as needed: 1250 gives "12.5", 1200 gives "12" and 5 gives "0.05".
        String yuan = bigDecimal.divide(new BigDecimal(100)).toString();
        return yuan;
    }

    public static String getMimeType(String filePath) {
        String type = "*/*";
        int dotIndex = filePath.lastIndexOf(".");
        if (dotIndex < 0) {
            return type;
        }
        // Lowercasing lets "Report.DOCX" match ".docx" and return "doc", which is a short code
        // from fileTypeMap rather than a MIME string.
        String end = filePath.substring(dotIndex, filePath.length()).toLowerCase();
        if (end == "") return type;
        for (int i = 0; i < fileTypeMap.length; i++) {
            if (end.equals(fileTypeMap[i][0])) {
                type = fileTypeMap[i][1];
            }
        }
        return type;
    }

    public static double roundValue(String value, double doubleValue){
        double returnValue = 0;
        try {
            // Null or unparseable text becomes 0 instead of raising an exception, and the second
            // argument is passed on as the precision.
            returnValue = Double.parseDouble(value);
        } catch (Exception e){
        }
        return roundValue(returnValue, doubleValue);
    }

    public static double roundValue( double doubleValue, double precision){
        return DateUtils.round(doubleValue, precision);
    }

    public static File findFirstFile(String regionUrl, String buUrl){
        // regionUrl is tried first, and buUrl only if that yields nothing; each is appended to
        // ApiConfig.defaultBaseUrl as a local path.
        if(!StringUtils.isEmpty(regionUrl)) {
            File fileDir = new File(ApiConfig.defaultBaseUrl + regionUrl);
            if (fileDir.exists()) {
                // listFiles gives null for a non-directory or an I/O error and lists entries in no
                // set order, so files[0] can be any entry, possibly a subdirectory.
                File[] files = fileDir.listFiles();
                if (files != null && files.length > 0) {
                    return files[0];
                }
            }
        }
        if(!StringUtils.isEmpty(buUrl)) {
            File fileDir = new File(ApiConfig.defaultBaseUrl + buUrl);
            if (fileDir.exists()) {
                File[] files = fileDir.listFiles();
                if (files != null && files.length > 0) {
                    return files[0];
                }
            }
        }
        return null;
    }
}
