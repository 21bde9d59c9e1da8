// Stand-in for Fast Android Networking's Parser: turns a reply body into an object; its Factory (set
// with AndroidNetworking.setParserFactory) makes the parser for the type getAsObject asks for.
package com.androidnetworking.interfaces;

import java.lang.reflect.Type;

public interface Parser<F, T> {

    T convert(F value) throws Exception;

    interface Factory {
        Parser<String, ?> responseBodyParser(Type type);
    }
}
