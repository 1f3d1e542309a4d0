// Stands in for a Google Play services internal supplier (play-services-measurement's Gservices lookup).
package l6;

public interface i5_2 {
    Object a_7();
}
