package unnamed;

public interface IntCallback
{

    public abstract void onValue(int i);
}
