// Stand-in for the B4X DateUtils library (not the real one): the app uses it only as a field type.
package b4a.example;

public class dateutils {
}
