// Stand-in for Fast Android Networking's GsonParserFactory: parses reply bodies with Gson.
package com.androidnetworking.gsonparserfactory;

import com.androidnetworking.interfaces.Parser;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonParserFactory implements Parser.Factory {

    private final Gson gson = new Gson();

    @Override
    public Parser<String, ?> responseBodyParser(Type type) {
        return body -> gson.fromJson(body, type);
    }
}
