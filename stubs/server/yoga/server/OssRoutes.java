package yoga.server;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 阿里云 OSS 的替身：OSS SDK 对 IP 地址的 endpoint 用路径方式 PUT /demo-bucket/<key>，
 * 这里把文件存在内存里，GET 同一路径（即应用的 ALI_OSS_URL + key）取回。
 */
class OssRoutes {

    static void register(HttpServer http) {
        Map<String, byte[]> objects = new ConcurrentHashMap<>();
        http.createContext("/demo-bucket/", ex -> {
            String key = ex.getRequestURI().getPath();
            byte[] bytes = objects.get(key);
            // PUT needs no signed request here, unlike OSS by default.
            if ("PUT".equals(ex.getRequestMethod())) {
                bytes = ex.getRequestBody().readAllBytes();
                objects.put(key, bytes);
                // The ETag hashes the key, not the bytes; OSS gives the content's MD5.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(key.hashCode()) + "\"");
                ex.sendResponseHeaders(200, -1);
            } else if (bytes == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(key));
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
            ex.close();
        });
    }
}
