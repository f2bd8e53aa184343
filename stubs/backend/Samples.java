// Stand-in for the app's own back end: the files it serves under files/ (document files made from the sample
// data set, cover and page images, uploaded bytes, the update package) and the web pages under web/.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Samples {
    private static final Map<String, byte[]> CACHE = new HashMap<>();

    static final String[][] PAGES = {
            {"help", "帮助中心", "常见问题：如何下载文档？打开文档详情页，点击“立即下载”。如何上传文档？在云盘页点击上传。"},
            {"agreement", "用户协议", "欢迎使用本应用。使用本应用即表示您同意本协议的全部条款。"},
            {"privacy", "隐私政策", "我们仅在提供服务所必需的范围内收集和使用您的个人信息。"},
            {"renew-help", "自动续费说明", "连续包月会员到期前自动扣费续期，可随时在支付平台取消自动续费。"},
            {"vip-protocol", "VIP会员服务协议", "VIP会员可在有效期内免费下载VIP专享文档，具体权益以会员页面说明为准。"},
            {"customer-service", "在线客服", "客服工作时间：每天9:00-21:00。请描述您的问题，我们会尽快回复。"},
            {"share", "文档分享", "打开应用查看分享的文档。"},
            {"infringement", "侵权处理", "如认为文档侵犯了您的权益，请通过意见反馈提交说明，我们会在核实后处理。"},
    };

    static String page(String file) {
        String name = file.endsWith(".html") ? file.substring(0, file.length() - 5) : file;
        for (String[] p : PAGES) {
            if (p[0].equals(name)) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p[1] + "</title></head><body><h1>" + p[1]
                        + "</h1><p>" + p[2] + "</p></body></html>";
            }
        }
        return null;
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".pdf") ? "application/pdf" : p.endsWith(".txt") ? "text/plain; charset=utf-8"
                : p.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    static byte[] file(Store store, String name) {
        if (name.startsWith("doc-")) {
            Store.Doc d = store.docsById.get(name.substring(4, name.lastIndexOf('.') < 4 ? name.length() : name.lastIndexOf('.')));
            return d == null ? null : docBytes(d);
        }
        if (name.startsWith("up-")) {
            int dash = name.indexOf('-', 3);
            Store.Upload u = dash < 0 ? null : store.uploads.get(name.substring(3, dash));
            return u == null ? null : u.bytes;
        }
        if (name.startsWith("cover-") || name.startsWith("page-") || name.startsWith("banner-")) {
            return png(name.startsWith("banner-") ? 360 : 120, name.startsWith("banner-") ? 150 : 160, Math.abs(name.hashCode()) & 0xffffff);
        }
        if (name.startsWith("ishare-update-") && name.endsWith(".apk")) {
            return updatePackage(name);
        }
        return null;
    }

    static synchronized byte[] docBytes(Store.Doc d) {
        return CACHE.computeIfAbsent(d.id, k -> makeDoc(d));
    }

    private static byte[] makeDoc(Store.Doc d) {
        StringBuilder text = new StringBuilder(d.title).append("\n\n");
        for (int i = 1; i <= Math.min(d.totalPage, 5); i++) {
            text.append("第").append(i).append("页：").append(d.title).append(" 的示例内容。\n");
        }
        switch (d.format) {
            case "pdf":
                return pdf("Document " + d.id + " (" + d.totalPage + " pages)");
            case "xls":
                return ("名称,数值\n" + d.title + "," + d.totalPage + "\n").getBytes(StandardCharsets.UTF_8);
            default:
                return text.toString().getBytes(StandardCharsets.UTF_8);
        }
    }

    /** A minimal valid one-page PDF showing one line of ASCII text. */
    static byte[] pdf(String line) {
        String stream = "BT /F1 18 Tf 60 760 Td (" + line.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A solid-colour PNG. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(int4(data.length));
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    /** The update package: a small zip that names its version. */
    private static byte[] updatePackage(String name) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("VERSION.txt"));
                zip.write(name.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
