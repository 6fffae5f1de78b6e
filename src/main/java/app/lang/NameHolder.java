/*
 * Holds a mutable name that starts as "Java"; the static instance is shared, yet the public
 * constructor allows separate holders.
 */
package app.lang;

public class NameHolder {

    public static final NameHolder instance = new NameHolder();

    public static NameHolder getInstance() {
        return instance;
    }

    public String name;

    public NameHolder(){
        name = "Java";
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }
}
